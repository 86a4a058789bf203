/*
 * One Function2 class serves three composables, chosen by the branch value that each constructor
 * fixes: 0 for JobSection.Section, 1 for QuestionnaireScreenKt.questionnaireForm and 2 for
 * ConfirmDialog.show. The untyped fields first to fifth hold different types per branch, and
 * invoke casts them back. A field's meaning therefore depends on which constructor built the
 * object. flags and flags2 are stored once and passed through on every call.
 */
package app.jobs.ui;

import java.util.List;
import java.util.Map;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.callbacks2.ConfirmDialog;
import app.timesheet.ui2.ActionHandler;
import app.appraisal.ui.QuestionnaireScreenKt;
import kotlin.Function;

public final class ScreenContentLambda implements Function2 {
    /**
     * Set only by the constructors and read once per invoke. Only 0 and 1 have their own case; any
     * other value falls through to the confirm-dialog path.
     */
    public final int branch;
    public final Object first;
    public final List items;
    public final Object second;
    public final Object third;
    public final boolean enabled;
    public final String title;
    public final Object fourth;
    /**
     * Typed as kotlin.Function, so anything stored here, ActionHandler included, must implement
     * that interface.
     */
    public final Function fifth;
    public final Function1 onChange;
    public final int flags;
    public final int flags2;

    /**
     * Branch 1: first holds the Modifier, second and third the two maps, fourth the Integer and
     * fifth the ActionHandler.
     */
    public ScreenContentLambda(Modifier modifier, List list, Map map, Map secondMap, boolean enabled, String label, Integer num, ActionHandler actionHandler, Function1 onChange, int flags, int flags2) {
        this.branch = 1;
        this.first = modifier;
        this.items = list;
        this.second = map;
        this.third = secondMap;
        this.enabled = enabled;
        this.title = label;
        this.fourth = num;
        this.fifth = actionHandler;
        this.onChange = onChange;
        this.flags = flags;
        this.flags2 = flags2;
    }

    /**
     * Branch 2: first, second and third hold the three strings. firstAction goes into fifth and
     * secondAction into fourth, so invoke must read them in that crossed order.
     */
    public ScreenContentLambda(String title, String secondText, List list, String firstText, String thirdText, boolean enabled, Function1 onChange, Function0 firstAction, Function0 secondAction, int flags, int flags2) {
        this.branch = 2;
        this.title = title;
        this.second = secondText;
        this.items = list;
        this.first = firstText;
        this.third = thirdText;
        this.enabled = enabled;
        this.onChange = onChange;
        this.fifth = firstAction;
        this.fourth = secondAction;
        this.flags = flags;
        this.flags2 = flags2;
    }

    /**
     * Branch 0: first holds the ListMode, second the second string, third the Function1 callback,
     * fourth the Function2 content and fifth the Function0 action.
     */
    public ScreenContentLambda(List list, boolean enabled, ListMode listMode, String title, String secondText, Function1 onChange, Function2 content, Function1 callback, Function0 action, int flags, int flags2) {
        this.branch = 0;
        this.items = list;
        this.enabled = enabled;
        this.first = listMode;
        this.title = title;
        this.second = secondText;
        this.onChange = onChange;
        this.fourth = content;
        this.third = callback;
        this.fifth = action;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (branch) {
            case 0: {
                ListMode listMode = (ListMode) first;
                String secondText = (String) second;
                Function2 content = (Function2) fourth;
                Function1 callback = (Function1) third;
                Function0 action = (Function0) fifth;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // ORing 1 sets the lowest bit of the stored flags before calling
                // updateChangedFlags. With flags = 6, for example, the call is
                // updateChangedFlags(7).
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // JobSection is reached through its INSTANCE singleton, and flags2 goes through
                // unchanged as the last argument.
                JobSection.INSTANCE.Section(items, enabled, listMode, title, secondText, onChange, content, callback, action, composer, changed, flags2);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) first;
                Map map = (Map) second;
                Map secondMap = (Map) third;
                Integer num = (Integer) fourth;
                ActionHandler actionHandler = (ActionHandler) fifth;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                QuestionnaireScreenKt.questionnaireForm(modifier, items, map, secondMap, enabled, title, num, actionHandler, onChange, composer, changed, flags2);
                return Unit.INSTANCE;
            }
            default: {
                String secondText = (String) second;
                String firstText = (String) first;
                String thirdText = (String) third;
                Function0 firstAction = (Function0) fifth;
                // fourth holds the second action and fifth the first, matching how the branch-2
                // constructor stored them.
                Function0 secondAction = (Function0) fourth;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ConfirmDialog.show(title, secondText, items, firstText, thirdText, enabled, onChange, firstAction, secondAction, composer, changed, flags2);
                return Unit.INSTANCE;
            }
        }
    }
}
