/*
 * Reacts to a boolean flag and a shift-assignment result. While the flag is true it shows the
 * sheet. Once the flag is false and the result is non-null, it dismisses the sheet and branches on
 * the result's error list. With errors, it raises the error dialog, shows the first error's text
 * or an empty string, runs the cancel callback and resets the view model's cancel state. Without
 * errors, it runs the sync action, then the assigned callback, then the same reset.
 */
package app.roster.ui4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.attachments2.ActionLambda;
import app.chat.ui.RetryOrSettingsAction;
import app.roster.RosterViewModel;

import com.lordazo.features.quararix.domain.model.ManagerAssignShift;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import kotlin.collections.CollectionsKt;

public final class ShiftSubmitHandler implements Function4<Boolean, ManagerAssignShift, Composer, Integer, Object> {
    public final Function0<Unit> $onCancelClick;
    public final RetryOrSettingsAction $onShiftAssigned;
    public final ActionLambda $onTriggerSync;
    public final RosterViewModel $viewModel;
    public final MutableState<String> $errorMessage;
    public final MutableState<Boolean> $showErrorDialog;
    public final forms.FormNavigator $sheetState;

    public ShiftSubmitHandler(forms.FormNavigator formNavigator, Function0<Unit> function0, RosterViewModel rosterViewModel, ActionLambda actionLambda, RetryOrSettingsAction retryOrSettingsAction, MutableState<Boolean> mutableState, MutableState<String> mutableState2) {
        this.$sheetState = formNavigator;
        this.$onCancelClick = function0;
        this.$viewModel = rosterViewModel;
        this.$onTriggerSync = actionLambda;
        this.$onShiftAssigned = retryOrSettingsAction;
        this.$showErrorDialog = mutableState;
        this.$errorMessage = mutableState2;
    }

    @Override
    public Object invoke(Boolean bool, ManagerAssignShift managerAssignShift, Composer composer, Integer num) {
        // Both boxed values are unboxed, so a null Boolean or Integer throws NullPointerException.
        return invoke(bool.booleanValue(), managerAssignShift, composer, num.intValue());
    }

    public final Object invoke(boolean z, ManagerAssignShift managerAssignShift, Composer composer, int i) {
        if (z) {
            this.$sheetState.show();
        }
        // A false flag with a null result does nothing, and a true flag never enters this block,
        // so show and dismiss never both run in one call.
        if (!z && managerAssignShift != null) {
            this.$sheetState.dismiss();
            if (!managerAssignShift.getErrors().isEmpty()) {
                this.$showErrorDialog.setValue(true);
                ManagerAssignShift.ShiftError shiftError = CollectionsKt.firstOrNull(managerAssignShift.getErrors());
                String error = shiftError != null ? shiftError.getError() : null;
                // Example: errors [e1, e2] show only e1's text, while a first error whose getError
                // returns null shows an empty string.
                String strEmpty = error == null ? "" : error;
                this.$errorMessage.setValue(strEmpty);
                this.$onCancelClick.invoke();
                // The cancel-state reset runs last in both branches, after the callbacks have run.
                this.$viewModel.resetCancelState();
            } else {
                this.$onTriggerSync.invoke();
                this.$onShiftAssigned.invoke();
                this.$viewModel.resetCancelState();
            }
        }
        return Unit.INSTANCE;
    }
}
