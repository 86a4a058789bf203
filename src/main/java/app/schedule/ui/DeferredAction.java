/*
 * Packs four deferred actions into one Function0; kind picks which one runs when invoke is called.
 * Kind 0 works on a StaffTimesheetEditViewModel. It may start cost-centre, break-duration and
 * off-in-lieu loads on the IO dispatcher, setting each matching state to a new UIState whose first
 * flag is true. It may also save the timesheet. Kind 1 writes a string resource into a
 * MutableState. Kind 2 updates or submits leave and then runs a callback. Any other kind runs one
 * of two callbacks. In every kind, flag chooses the branch.
 */
package app.schedule.ui;

import androidx.compose.runtime.MutableState;

import app.staff.ui.StaffTimesheetEditViewModel;
import app.leave.ui3.StaffLeaveViewModel;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.lordazo.features.core.domain.model.UIState;
import com.lordazo.features.staffcore.domain.model.Assignment;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import app.staff.ui.LoadCostCentersStateKt;
import app.staff.ui.LoadBreakDurationOptionsKt;
import app.staff.ui.OffInLieuBalanceLoaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction extends ContentLambdaFactory implements Function0 {
    /**
     * Set to 0 or 1 by the first two constructors, and to the caller's value by the third.
     */
    public final int kind;
    /**
     * A Context for kinds 0 and 1, or a Function0 callback when the third constructor is used.
     */
    public final Object context;
    public final boolean flag;
    /**
     * Holds the view model, the MutableState, a StaffLeaveViewModel or a Function0, depending on
     * kind; invoke casts it unchecked, so a type that does not match kind throws
     * ClassCastException.
     */
    public final Object target;

    public DeferredAction(StaffTimesheetEditViewModel viewModel, boolean flag, Context context) {
        this.kind = 0;
        this.target = viewModel;
        this.flag = flag;
        this.context = context;
    }

    public DeferredAction(boolean flag, Context context, MutableState stringState) {
        this.kind = 1;
        this.flag = flag;
        this.context = context;
        this.target = stringState;
    }

    /**
     * The callback is stored in context; for kind 2 the target must be a StaffLeaveViewModel, and
     * for higher kinds both target and callback must be Function0.
     */
    public DeferredAction(boolean flag, Object target, Function0 callback, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.context = callback;
    }

    @Override
    public final Object invoke() {
        int k = this.kind;
        Object contextRef = this.context;
        Object target = this.target;
        boolean flag = this.flag;
        switch (k) {
            case 0: {
                StaffTimesheetEditViewModel viewModel = (StaffTimesheetEditViewModel) target;
                Context context = (Context) contextRef;
                Assignment assignment = viewModel.getSelectedAssignment();
                String costCenterRaw = null;
                if (assignment != null) {
                    costCenterRaw = assignment.getCostCenterIds();
                }
                // A missing assignment or null id string becomes empty, so the cost-centre load
                // runs only with at least one character: "" skips it, "12" starts it.
                if (costCenterRaw == null) costCenterRaw = "";
                if (costCenterRaw.length() > 0) {
                    // The state is set on the calling thread before the launch, so observers see
                    // the new UIState before the IO coroutine runs.
                    viewModel.get_costCentersListUiState().setValue(new UIState<>(true, false, false, null, 0, null));
                    CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // costCenterRaw is reassigned above and so cannot be captured by the lambda;
                    // this final copy can.
                    String query = costCenterRaw;
                    BuildersKt.launch(viewModelScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> LoadCostCentersStateKt.loadCostCentersState(viewModel, query, continuation));
                }

                // Break duration options load only when flag is false and the selected assignment
                // is absent or has no actual break time; the submit state is reset first.
                if (!flag) {
                    Assignment assignment2 = viewModel.getSelectedAssignment();
                    if (assignment2 == null || !assignment2.hasActualTimeBreak()) {
                        viewModel.getSubmitUiState().setValue(new UIState<>(true, false, false, null, 0, null));
                        CoroutineScope viewModelScope2 = ViewModelKt.getViewModelScope(viewModel);
                        CoroutineDispatcher defaultDispatcher2 = Dispatchers.getDefault();
                        BuildersKt.launch(viewModelScope2, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> LoadBreakDurationOptionsKt.loadBreakDurationOptions(viewModel, continuation));
                    }
                }

                // With flag true, the save happens only when there is no source timesheet; the
                // launches above return at once, so this call does not wait for those loads.
                if (flag && viewModel.getSourceTimesheet() == null) {
                    viewModel.saveTimesheet(context);
                }

                // The selected assignment is read again here; the off-in-lieu balance loads only
                // when showToilUI returns true.
                Assignment assignmentF = viewModel.getSelectedAssignment();
                if (assignmentF != null && assignmentF.showToilUI()) {
                    viewModel.getToilBalanceUiState().setValue(new UIState<>(true, false, false, null, 0, null));
                    CoroutineScope viewModelScopeF = ViewModelKt.getViewModelScope(viewModel);
                    CoroutineDispatcher defaultDispatcherF = Dispatchers.getDefault();
                    BuildersKt.launch(viewModelScopeF, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> OffInLieuBalanceLoaderKt.loadOffInLieuBalance(viewModel, continuation));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Context context = (Context) contextRef;
                MutableState strState = (MutableState) target;
                if (flag) {
                    // With flag false the state keeps its current value.
                    strState.setValue(context.getString(2131952839));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                StaffLeaveViewModel leaveViewModel = (StaffLeaveViewModel) target;
                Function0<Unit> cancelCallback = (Function0<Unit>) contextRef;
                // flag chooses between updateLeave and submitLeave, both passed true; in either
                // case the callback runs after that call returns.
                if (flag) {
                    leaveViewModel.updateLeave(true);
                } else {
                    leaveViewModel.submitLeave(true);
                }
                cancelCallback.invoke();
                return Unit.INSTANCE;
            }
            // For kinds outside 0–2, target runs when flag is true and the context callback runs
            // when flag is false; exactly one of them runs.
            default: {
                Function0<Unit> callback1 = (Function0<Unit>) target;
                Function0<Unit> callback2 = (Function0<Unit>) contextRef;
                if (flag) {
                    callback1.invoke();
                } else {
                    callback2.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
