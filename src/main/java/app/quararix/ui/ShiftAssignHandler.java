package app.quararix.ui;

import J0.d0_2;
import J0.i0_2;

import android.content.Context;

import app.attachment.SessionStore;
import app.chat.ui.RetryOrSettingsAction;
import forms.FormNavigator;

import com.lordazo.features.quararix.domain.model.ManagerAssignShift;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Handles the outcome of assigning a shift: it toggles the form's loading view and reports success
 * or the first error. The third and fourth arguments are ignored.
 */
public final class ShiftAssignHandler implements Function4 {
    public final FormNavigator controller;
    public final QuaraRixViewModel viewModel;
    public final Context context;
    public final RetryOrSettingsAction onComplete;
    public final d0_2 errorMessage;
    public final d0_2 showError;
    public final d0_2 successMessage;
    public final SessionStore session;
    public final i0_2 page;
    public final d0_2 isRefreshing;
    public final d0_2 reloadTrigger;

    public ShiftAssignHandler(FormNavigator controller, QuaraRixViewModel viewModel, Context context, RetryOrSettingsAction onComplete, d0_2 errorMessage, d0_2 showError, d0_2 successMessage, SessionStore session, i0_2 page, d0_2 isRefreshing, d0_2 reloadTrigger) {
        this.controller = controller;
        this.viewModel = viewModel;
        this.context = context;
        this.onComplete = onComplete;
        this.errorMessage = errorMessage;
        this.showError = showError;
        this.successMessage = successMessage;
        this.session = session;
        this.page = page;
        this.isRefreshing = isRefreshing;
        this.reloadTrigger = reloadTrigger;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        String error;
        boolean isLoading = (Boolean) obj;
        ManagerAssignShift shift = (ManagerAssignShift) obj2;
        FormNavigator formNavigator = this.controller;
        // isLoading true shows the loader and does nothing else, even when shift is non-null.
        if (isLoading) {
            formNavigator.show();
        }
        // If isLoading is false and shift is null, nothing runs and the loader is not hidden.
        if (!isLoading && shift != null) {
            formNavigator.dismiss();
            if (!((Collection) shift.getErrors()).isEmpty()) {
                // The message is taken from one entry in getErrors(). If that entry or its error
                // text is null, an empty message is shown.
                ManagerAssignShift.ShiftError shiftError = (ManagerAssignShift.ShiftError) zg.p_2.U(shift.getErrors());
                String errorMessage = "";
                if (shiftError != null && (error = shiftError.getError()) != null) {
                    errorMessage = error;
                }
                this.errorMessage.setValue(errorMessage);
                this.showError.setValue(Boolean.TRUE);
                // State is cleared after the error message and flag are set. The roster is not
                // reloaded on failure.
                this.viewModel.clearState();
            } else {
                this.successMessage.setValue(this.context.getString(2131953156));
                this.onComplete.invoke();
                // Success reloads with the final argument true, as the start observer does.
                RosterScreen.loadWeeklyRoster(this.viewModel, this.session, this.page, this.isRefreshing, this.reloadTrigger, true);
                // clearState runs last, after onComplete and the reload call.
                this.viewModel.clearState();
            }
        }
        return Unit.INSTANCE;
    }
}
