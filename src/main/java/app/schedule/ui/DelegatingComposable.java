/*
 * Composable content for four unrelated composables, held in one Function2 class. Each constructor
 * stores its ten arguments in the same eleven fields and fixes kind. invoke is called with a
 * composer and a changed mask, casts the fields back and calls the matching composable. Kind 0
 * calls TimesheetScreenKt.TimeEntryRow, kind 1 QuizContent.OptionCard, kind 2
 * AppHelpers.LeaveFilterTabs, and any other kind WalletUiKt.ClickableLabelRow. One field holds
 * different types in different kinds, so a constructor's field mapping and its invoke branch must
 * change together.
 */
package app.schedule.ui;

import java.util.List;

import app.attachment.SessionStore;
import app.compose.helpers.WalletUiKt;
import app.quiz.ui.QuizContent;
import app.ui.common.AppHelpers;
import lazylist.LazyListStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// The fields are shared by all variants; kind selects which composable receives them.
public final class DelegatingComposable implements Function2 {
    /**
     * The constructors set 1, 2, 0 and 3, in declaration order; invoke sends any value above 2 to
     * the ClickableLabelRow branch.
     */
    public final int kind;
    /**
     * A Modifier for kinds 0, 1 and 3, and the tab List for kind 2.
     */
    public final Object subject;
    /**
     * Changed mask captured at construction; invoke sets bit 1 in it and passes it through
     * updateChangedFlags.
     */
    public final int changed;
    public final Object secondValue;
    /**
     * A Function0 for kinds 0, 1 and 3 but a Function1 for kind 2, so the field is typed as the
     * general Function.
     */
    public final Function callback;
    /**
     * A String for kinds 0, 1 and 3, and a LazyListStateHolder for kind 2.
     */
    public final Object firstValue;
    public final boolean thirdFlag;
    /**
     * Default-argument mask, forwarded unchanged as the last argument of each target composable.
     */
    public final int defaults;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * A SessionStore for kind 1, a Function1 for kinds 0 and 2, and a String for kind 3.
     */
    public final Object extraValue;

    /**
     * Kind 1 stores the SessionStore in extraValue and its two strings in firstValue and
     * secondValue.
     */
    public DelegatingComposable(Modifier modifier2, SessionStore sessionStore, boolean z, boolean z2, boolean z3, String str, String str2, Function0 function0, int i, int i2) {
        this.kind = 1;
        this.subject = modifier2;
        this.extraValue = sessionStore;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.firstValue = str;
        this.secondValue = str2;
        this.callback = function0;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Kind 2 uses the list as subject and puts the list state in firstValue; its three Function1s
     * go to extraValue, secondValue and callback, in that order.
     */
    public DelegatingComposable(List list, boolean z, boolean z2, boolean z3, LazyListStateHolder lazyListStateHolder, Function1 function1, Function1 function12, Function1 function13, int i, int i2) {
        this.kind = 2;
        this.subject = list;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.firstValue = lazyListStateHolder;
        this.extraValue = function1;
        this.secondValue = function12;
        this.callback = function13;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Kind 0 puts its Function1 in extraValue and its Function0 in callback.
     */
    public DelegatingComposable(Modifier modifier2, String str, String str2, Function1 function1, Function0 function0, boolean z, boolean z2, boolean z3, int i, int i2) {
        this.kind = 0;
        this.subject = modifier2;
        this.firstValue = str;
        this.secondValue = str2;
        this.extraValue = function1;
        this.callback = function0;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Kind 3 puts its third string in extraValue, the field the other kinds use for a callback or
     * the store.
     */
    public DelegatingComposable(Modifier modifier2, boolean z, String str, String str2, boolean z2, boolean z3, String str3, Function0 function0, int i, int i2) {
        this.kind = 3;
        this.subject = modifier2;
        this.firstFlag = z;
        this.firstValue = str;
        this.secondValue = str2;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.extraValue = str3;
        this.callback = function0;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                Modifier modifier2 = (Modifier) this.subject;
                String str = (String) this.firstValue;
                String str2 = (String) this.secondValue;
                Function1 function1 = (Function1) this.extraValue;
                Function0 function0 = (Function0) this.callback;
                boolean z = this.firstFlag;
                boolean z2 = this.secondFlag;
                boolean z3 = this.thirdFlag;
                int i = this.defaults;
                // Bit 1 is set before conversion, so a stored 6 becomes 7 and a stored 7 stays 7.
                int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TimesheetScreenKt.TimeEntryRow(modifier2, str, str2, function1, function0, z, z2, z3, composer, iUpdateChangedFlags, i);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                Modifier modifier22 = (Modifier) this.subject;
                SessionStore sessionStore = (SessionStore) this.extraValue;
                boolean z4 = this.firstFlag;
                boolean z5 = this.secondFlag;
                boolean z6 = this.thirdFlag;
                String str3 = (String) this.firstValue;
                String str4 = (String) this.secondValue;
                Function0 function02 = (Function0) this.callback;
                int i2 = this.defaults;
                int iUpdateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 1's composable takes the three flags before the two strings, which is why
                // fields are read in this order.
                QuizContent.OptionCard(modifier22, sessionStore, z4, z5, z6, str3, str4, function02, composer2, iUpdateChangedFlags2, i2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                List list = (List) this.subject;
                boolean z7 = this.firstFlag;
                boolean z8 = this.secondFlag;
                boolean z9 = this.thirdFlag;
                LazyListStateHolder lazyListStateHolder = (LazyListStateHolder) this.firstValue;
                Function1 function12 = (Function1) this.extraValue;
                Function1 function13 = (Function1) this.secondValue;
                Function1 function14 = (Function1) this.callback;
                int i3 = this.defaults;
                int iUpdateChangedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Each of the three Function1 fields is cast back in the positions the kind-2
                // constructor filled.
                AppHelpers.LeaveFilterTabs(list, z7, z8, z9, lazyListStateHolder, function12, function13, function14, composer3, iUpdateChangedFlags3, i3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                Modifier modifier23 = (Modifier) this.subject;
                boolean z10 = this.firstFlag;
                String str5 = (String) this.firstValue;
                String str6 = (String) this.secondValue;
                boolean z11 = this.secondFlag;
                boolean z12 = this.thirdFlag;
                String str7 = (String) this.extraValue;
                Function0 function03 = (Function0) this.callback;
                int i4 = this.defaults;
                int iUpdateChangedFlags4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Kind 3 mixes flags and strings, so firstFlag comes before firstValue and
                // extraValue carries the third string.
                WalletUiKt.ClickableLabelRow(modifier23, z10, str5, str6, z11, z12, str7, function03, composer4, iUpdateChangedFlags4, i4);
                return Unit.INSTANCE;
        }
    }
}
