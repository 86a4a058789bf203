/*
 * A callback that receives a loading flag and an optional ManagerAssignShift result, and ignores
 * its last two arguments. While loading, it calls show on the FormNavigator. Once loading ends
 * with a non-null result, it calls dismiss and then does one of two things: it posts the first
 * error, or it posts a success message, runs onComplete and reloads the weekly roster. Both
 * outcome branches end with viewModel.reset.
 */
package app.quararix.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import android.content.Context;

import app.attachment.SessionStore;
import forms.FormNavigator;

import com.lordazo.features.quararix.domain.model.ManagerAssignShift;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ShiftAssignHandler implements Function4 {
    public final FormNavigator controller;
    public final QuaraRixViewModel viewModel;
    public final Context context;
    public final Function0 onComplete;
    public final MutableState errorMessage;
    public final MutableState showError;
    public final MutableState successMessage;
    public final SessionStore session;
    public final MutableIntState page;
    public final MutableState isRefreshing;
    public final MutableState reloadTrigger;

    public ShiftAssignHandler(FormNavigator controller, QuaraRixViewModel viewModel, Context context, Function0 onComplete, MutableState errorMessage, MutableState showError, MutableState successMessage, SessionStore session, MutableIntState page, MutableState isRefreshing, MutableState reloadTrigger) {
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
        if (isLoading) {
            formNavigator.show();
        }
        // A false flag with a null result changes nothing, and a true flag with a result only
        // triggers the show call above.
        if (!isLoading && shift != null) {
            formNavigator.dismiss();
            if (!((Collection) shift.getErrors()).isEmpty()) {
                ManagerAssignShift.ShiftError shiftError = kotlin.collections.CollectionsKt.first(shift.getErrors());
                // Only the first error is used. A null entry or a null message leaves the empty
                // string, so showError still becomes true, with blank text.
                String errorMessage = "";
                if (shiftError != null && (error = shiftError.getError()) != null) {
                    errorMessage = error;
                }
                this.errorMessage.setValue(errorMessage);
                this.showError.setValue(Boolean.TRUE);
                this.viewModel.reset();
            } else {
                this.successMessage.setValue(this.context.getString(2131953156));
                this.onComplete.invoke();
                // The reload passes isRefreshing and reloadTrigger in the loading and error
                // positions of loadWeeklyRoster, with true as the last argument, the same as
                // ReloadOnStartObserver.
                RosterScreenKt.loadWeeklyRoster(this.viewModel, this.session, this.page, this.isRefreshing, this.reloadTrigger, true);
                this.viewModel.reset();
            }
        }
        return Unit.INSTANCE;
    }
}
