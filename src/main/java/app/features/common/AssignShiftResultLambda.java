/*
 * Handles the outcome of a shift assignment as a Function4 that takes a loading flag, a
 * ManagerAssignShift result, the Composer and change flags. When a result arrives, it closes the
 * form navigator. It then writes either the first error text or a success string into one of the
 * two shared MutableState holders and fires the matching callback. Last, it replaces the view
 * model's events state with a fresh UIState.
 */
package app.features.common;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.MutableState;

import app.compose.ManagerViewModel;

import forms.FormNavigator;

import android.content.Context;

import com.lordazo.features.core.domain.model.UIState;
import com.lordazo.features.quararix.domain.model.ManagerAssignShift;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import kotlin.collections.CollectionsKt;

public final class AssignShiftResultLambda implements Function4 {
    public final FormNavigator eventsMessage;
    public final Function0 onError;
    public final Context content;
    public final Function0 onSuccess;
    public final ManagerViewModel viewModel;
    public final MutableState dateText;
    public final MutableState successMessage;

    public AssignShiftResultLambda(FormNavigator formNavigator, Function0 errorAction, Context context, Function0 successAction, ManagerViewModel staffViewModel, MutableState errorState, MutableState successState) {
        this.eventsMessage = formNavigator;
        this.onError = errorAction;
        this.content = context;
        this.onSuccess = successAction;
        this.viewModel = staffViewModel;
        this.dateText = errorState;
        this.successMessage = successState;
    }

    public final Object invoke(Object loading, Object shiftArg, Object composerArg, Object changed) {
        boolean showLoading = ((Boolean) loading).booleanValue();
        ManagerAssignShift assignShift = (ManagerAssignShift) shiftArg;
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        FormNavigator formNavigator = this.eventsMessage;
        // A true loading flag dismisses the navigator even when no result has arrived yet.
        if (showLoading) {
            formNavigator.dismiss();
        }
        if (assignShift != null) {
            formNavigator.dismiss();
            // Errors take precedence, so a result with errors never reaches the success branch. A
            // result with neither errors nor assigned shifts fires no callback, but its events
            // state is still reset below.
            if (!assignShift.getErrors().isEmpty()) {
                // Only the first error is shown; a null entry or a null message becomes an empty
                // string, so the error state never receives null.
                ManagerAssignShift.ShiftError shiftError = CollectionsKt.firstOrNull(assignShift.getErrors());
                String message = shiftError != null ? shiftError.getError() : null;
                if (message == null) {
                    message = "";
                }
                this.dateText.setValue(message);
                this.onError.invoke();
            } else if (!assignShift.getAssignedShifts().isEmpty()) {
                // The success text comes from a string resource, not from the result itself.
                String string = content.getString(2131953162);
                this.successMessage.setValue(string);
                this.onSuccess.invoke();
            }
            // This reset runs for every non-null result, including the case where neither branch
            // above matched.
            this.viewModel.getEventsState().setValue(new UIState<>(false, false, false, null, 0, null));
        }
        return Unit.INSTANCE;
    }
}
