/*
 * A no-argument callback with two behaviours. Kind 0 chooses between two callbacks. When the view
 * model has no current entry, it runs the header callback only if none of three UI states reports
 * an error and the associate flag is false, and runs the props callback otherwise. When a current
 * entry exists, it always runs the header callback. Kind 1 marks a request approved, stores a
 * string resource as a message, takes timesheets from the associate or shift model according to
 * the flag, and submits an approval decision with them.
 */
package app.compose.screens;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.compose.runtime.MutableStateHolder;
import app.navigation3.NavCallback;
import app.jaldelio.viewmodel.JaldeLioViewModel;
import app.timesheet.ui2.PelviVanViewModel;
import app.types.RequestStatus;

import com.lordazo.features.core.domain.model.UIState;
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate;
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import util.BooleanArrays;
import util.ListConstants;

public final class TimesheetApprovalAction implements Function0 {
    public final int kind;
    public final Object context;
    public final Object viewModel;
    public final boolean isAssociate;
    public final Object associate;
    public final MutableState statusState;
    public final MutableState messageState;
    public final Object shift;

    /**
     * Builds kind 0. The view model goes into context, the NavCallback into viewModel, and the
     * Function0 into associate. The three state holders go into statusState, messageState and
     * shift.
     */
    public TimesheetApprovalAction(
            JaldeLioViewModel actionModifier,
            boolean documentType,
            NavCallback props,
            Function0 headerConfig,
            MutableStateHolder typography,
            MutableStateHolder onBackClick,
            MutableStateHolder navAction
    ) {
        this.kind = 0;
        this.context = actionModifier;
        this.isAssociate = documentType;
        this.viewModel = props;
        this.associate = headerConfig;
        this.statusState = typography;
        this.messageState = onBackClick;
        this.shift = navAction;
    }

    /**
     * Builds kind 1. context holds the Android Context and viewModel the approval view model;
     * associate and shift hold the two timesheet models, and either of these may be null.
     */
    public TimesheetApprovalAction(
            Context args,
            PelviVanViewModel action,
            boolean viewModel,
            TimesheetByAssociate imageModel,
            TimesheetByShift stateFlow,
            MutableState windowSizeClass,
            MutableState needsRefresh
    ) {
        this.kind = 1;
        this.context = args;
        this.viewModel = action;
        this.isAssociate = viewModel;
        this.associate = imageModel;
        this.shift = stateFlow;
        this.statusState = windowSizeClass;
        this.messageState = needsRefresh;
    }

    @Override
    public Object invoke() {
        // All fields are copied to locals first, and each branch then casts only the ones it
        // needs.
        int kind = this.kind;
        MutableState messageState = this.messageState;
        MutableState statusState = this.statusState;
        Object shift = this.shift;
        Object associate = this.associate;
        boolean isAssociate = this.isAssociate;
        Object viewModel = this.viewModel;
        Object context = this.context;
        switch (kind) {
            case 0: {
                JaldeLioViewModel actionModifier = (JaldeLioViewModel) context;
                NavCallback props = (NavCallback) viewModel;
                Function0 headerConfig = (Function0) associate;
                State typography = (MutableState) shift;
                // When a current entry is present, the error checks and the associate flag are
                // skipped entirely.
                if (actionModifier.currentEntryState.getValue() == null) {
                    // For example, errors false, false, false with isAssociate false runs
                    // headerConfig. A single true error, or isAssociate true, runs props instead.
                    if (!BooleanArrays.anyTrue(new boolean[]{((UIState) statusState.getValue()).getHasError(), ((UIState) messageState.getValue()).getHasError(), ((UIState) typography.getValue()).getHasError()}) && !isAssociate) {
                        headerConfig.invoke();
                    } else {
                        props.invoke();
                    }
                } else {
                    headerConfig.invoke();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Context args = (Context) context;
                PelviVanViewModel action = (PelviVanViewModel) viewModel;
                TimesheetByAssociate imageModel = (TimesheetByAssociate) associate;
                TimesheetByShift stateFlow = (TimesheetByShift) shift;
                // The status and message are written before the submission call, so they hold the
                // approved values even if the submission throws.
                statusState.setValue(RequestStatus.APPROVED.getValue());
                // The message text is an app string resource looked up through the stored context.
                messageState.setValue(args.getString(2131953155));
                // The list falls back to ListConstants.EMPTY when the chosen model is null or
                // returns null timesheets.
                List list = ListConstants.EMPTY;
                java.util.List timesheets = null;
                // The flag picks the source: true reads the associate model and false the shift
                // model. The other model is never consulted, even when the chosen one yields
                // nothing.
                if (isAssociate) {
                    if (imageModel != null) {
                        timesheets = imageModel.getTimesheets();
                    }
                    if (timesheets == null) {
                    } else {
                        list = timesheets;
                    }
                } else {
                    if (stateFlow != null) {
                        timesheets = stateFlow.getTimesheets();
                    }
                    if (timesheets == null) {
                    } else {
                        list = timesheets;
                    }
                }
                // Every call passes the empty string as the first argument and true as the second.
                action.submitApprovalDecision("", true, list);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
