/*
 * Fills three display states and narrows the timesheet report to one assignment, as a coroutine
 * body that finishes in a single step. create copies the captured list, view model and three
 * states into a fresh instance bound to the new continuation. invoke builds that copy and runs
 * invokeSuspend with Unit. invokeSuspend reads only the first assignment: its client name,
 * formatted date range and job order name go into the states. Its id is then written into the view
 * model's current report request, which is handed to the view model's callback.
 */
package app.pelvivan.ui;

import androidx.compose.runtime.MutableState;

import com.lordazo.features.pelvivan.domain.model.GenerateTimesheetReportRequest;
import com.lordazo.features.staffcore.domain.model.Assignment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import app.ui.dialog.DateTimeUtils;

import app.ui.calendar.WalletUiHelpers;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AssignmentReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List $assignments;
    public final PelviVanViewModel $viewModel;
    public final MutableState $clientName;
    public final MutableState $dateRange;
    public final MutableState $jobOrderName;

    public AssignmentReportCoroutine(List list, PelviVanViewModel pelviVanViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.$assignments = list;
        this.$viewModel = pelviVanViewModel;
        this.$clientName = mutableState;
        this.$dateRange = mutableState2;
        this.$jobOrderName = mutableState3;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AssignmentReportCoroutine(this.$assignments, this.$viewModel, this.$clientName, this.$dateRange, this.$jobOrderName, completion);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((AssignmentReportCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any state is written.
        kotlin.ResultKt.throwOnFailure(result);
        List list = this.$assignments;
        // An empty list leaves the three states and the report request untouched, and the callback
        // is not called.
        if (!((Collection) list).isEmpty()) {
            Assignment assignment = (Assignment) list.get(0);
            // Both dates use the same dd/MM/yyyy pattern, so the stored range reads as two
            // day/month/year values joined by a spaced dash.
            String strFormatIsoDateTimeOrDefault = DateTimeUtils.INSTANCE.formatIsoDateTimeOrDefault(assignment.getStartDate(), "dd/MM/yyyy", null, 0);
            String strFormatIsoDateTimeOrDefault2 = DateTimeUtils.INSTANCE.formatIsoDateTimeOrDefault(assignment.getEndDate(), "dd/MM/yyyy", null, 0);
            this.$clientName.setValue(assignment.getClientName());
            String strR = strFormatIsoDateTimeOrDefault + " - " + strFormatIsoDateTimeOrDefault2;
            this.$dateRange.setValue(strR);
            this.$jobOrderName.setValue(assignment.getJobOrderName());
            PelviVanViewModel pelviVanViewModel = this.$viewModel;
            GenerateTimesheetReportRequest reportRequest = pelviVanViewModel.currentReportRequest();
            // The request's assignment ids become a single id: that of the first assignment. Later
            // entries in the list do not reach the request.
            reportRequest.setAssignmentIds(WalletUiHelpers.wrapInList(assignment.getId()));
            // The three states are set before this call, so they already hold the new values when
            // the callback receives the request.
            pelviVanViewModel.getCallback().invoke(reportRequest);
        }
        return Unit.INSTANCE;
    }
}
