/*
 * Reacts to the result of a leave action. It takes a flag, a possibly null Leave, a composer and
 * an int it reads but ignores. A true flag shows the form navigator. A non-null leave dismisses
 * it, sends a formatted message to notifier, resets view-model state and calls onComplete, so one
 * call can both show and dismiss. Mode 0 and every other mode differ only in the resource inserted
 * into the message and in which state is reset.
 */
package app.leave2;

import androidx.compose.runtime.Composer;

import com.lordazo.features.core.domain.model.Leave;
import com.lordazo.features.core.domain.model.UIState;

import app.leave.ui3.StaffLeaveViewModel;

import app.navigation3.NavigateAction2;

import app.share.ContextTextAction;

import app.util2.CommonHelpers;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import forms.FormNavigator;

public final class LeaveResultHandler implements Function4 {
    public final int mode;
    public final FormNavigator screen;
    public final ContextTextAction notifier;
    public final StaffLeaveViewModel state;
    public final NavigateAction2 onComplete;

    public LeaveResultHandler(FormNavigator formNavigator, ContextTextAction contextTextAction,
                               StaffLeaveViewModel staffLeaveViewModel, NavigateAction2 navigateAction2, int mode) {
        this.mode = mode;
        this.screen = formNavigator;
        this.notifier = contextTextAction;
        this.state = staffLeaveViewModel;
        this.onComplete = navigateAction2;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        // Mode 0 clears cancelState. Any other value, not only 1, takes the default branch.
        switch (mode) {
            case 0:
                boolean isCanceled = ((Boolean) p0).booleanValue();
                Leave leave = (Leave) p1;
                Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                if (isCanceled) {
                    screen.show();
                }
                if (leave != null) {
                    screen.dismiss();
                    // The template resource is filled with a second resource string. Arrays.copyOf
                    // only builds the one-element argument array. Both lookups need the composer
                    // passed in.
                    notifier.invoke(String.format(CommonHelpers.getStringResource(composer, 2131953148),
                            Arrays.copyOf(new Object[]{CommonHelpers.getStringResource(composer, 2131951814)}, 1)));
                    // Replaces cancelState with a fresh UIState, so observers see a new value
                    // rather than a mutated one.
                    state.cancelState.setValue(new UIState<>(false, false, false, null, 0, null));
                    onComplete.invoke();
                }
                return Unit.INSTANCE;
            default:
                isCanceled = ((Boolean) p0).booleanValue();
                leave = (Leave) p1;
                composer = (Composer) p2;
                ((Number) p3).intValue();
                if (isCanceled) {
                    screen.show();
                }
                if (leave != null) {
                    screen.dismiss();
                    // Uses the same template as mode 0 with a different inserted resource.
                    notifier.invoke(String.format(CommonHelpers.getStringResource(composer, 2131953148),
                            Arrays.copyOf(new Object[]{CommonHelpers.getStringResource(composer, 2131951990)}, 1)));
                    // Resets the delete's state, as mode 0 does the cancel's.
                    state.resetDeleteLeaveState();
                    onComplete.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
