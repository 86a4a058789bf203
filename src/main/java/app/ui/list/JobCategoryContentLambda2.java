/*
 * Packs three different composable calls into one two-argument function, chosen by a kind that
 * each constructor fixes. Kind 0 renders the fragment's JobCategoryContent, kind 1 renders
 * UiHelpers.assignmentEntitlements, and kind 2 renders ModuleInitLambda.Content. The shared fields
 * receiver, data and extra hold different types for each kind, so invoke casts them by kind. Each
 * constructor sets kind together with values of the matching types, so the casts line up. invoke
 * returns Unit.INSTANCE after passing on the composer it receives.
 */
package app.ui.list;

import android.content.Context;

import com.lordazo.features.onboarding.presentation.selectjobcategory.SelectJobCategoryFragment;

import androidx.compose.runtime.Composer;

import app.ui.util3.UiHelpers;

import S.ModuleInitLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.Modifier;

public final class JobCategoryContentLambda2 implements Function2 {
    /**
     * Takes the value 0, 1 or 2, set by whichever constructor ran; the default branch handles 2.
     */
    public final int kind;
    public final Object receiver;
    public final boolean firstFlag;
    public final Object data;
    public final boolean secondFlag;
    public final Object extra;
    /**
     * For kinds 0 and 2 this is the caller's changed-flags value, passed on as number | 1, so 6
     * becomes 7 and 7 stays 7. For kind 1 it is a plain argument.
     */
    public final int number;

    /**
     * Kind 2 constructor: receiver holds the Modifier, data the Float and extra the Function1.
     */
    public JobCategoryContentLambda2(Modifier modifier, boolean z, Float f, boolean z2, Function1 function1, int i) {
        this.kind = 2;
        this.receiver = modifier;
        this.firstFlag = z;
        this.data = f;
        this.secondFlag = z2;
        this.extra = function1;
        this.number = i;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                List list = (List) this.data;
                String str2 = (String) this.extra;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ((SelectJobCategoryFragment) this.receiver).JobCategoryContent(list, this.firstFlag, this.secondFlag, str2, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 1:
                LazyListState state = (LazyListState) this.receiver;
                List list2 = (List) this.data;
                int i = this.number;
                Function1 function1 = (Function1) this.extra;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Here number goes in as a plain argument, and a fixed 4097 goes to J0.ComposeCalls.a0
                // instead of number | 1.
                UiHelpers.assignmentEntitlements(state, list2, i, function1, this.firstFlag, this.secondFlag, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4097));
                return Unit.INSTANCE;
            default:
                Object obj3 = this.extra;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                Modifier modifier = (Modifier) this.receiver;
                Float f = (Float) this.data;
                ModuleInitLambda.Content(modifier, this.firstFlag, f, this.secondFlag, (Function1) obj3, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 0 constructor: receiver holds the fragment, data the category list and extra the
     * String.
     */
    public JobCategoryContentLambda2(SelectJobCategoryFragment selectJobCategoryFragment, List list, boolean z, boolean z2, String str, int i) {
        this.kind = 0;
        this.receiver = selectJobCategoryFragment;
        this.data = list;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.extra = str;
        this.number = i;
    }

    /**
     * Kind 1 constructor: receiver holds the LazyListState, data the list and extra the Function1,
     * and number takes the int that follows the list.
     */
    public JobCategoryContentLambda2(Context context, LazyListState state, List list, int i, Function1 function1, boolean z, boolean z2, int i2) {
        this.kind = 1;
        this.receiver = state;
        this.data = list;
        this.number = i;
        this.extra = function1;
        this.firstFlag = z;
        this.secondFlag = z2;
    }
}
