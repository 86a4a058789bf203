package app.schedule.ui;

import androidx.compose.runtime.MutableState;

import app.staff.ui.StaffTimesheetEditViewModel;
import app.staff.ui.LoadCostCentersState;
import app.staff.ui.LoadBreakDurationOptions;
import app.staff.ui.OffInLieuBalanceLoader;
import app.leave.ui3.StaffLeaveViewModel;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.lordazo.features.core.domain.model.UIState;
import com.lordazo.features.staffcore.domain.model.Assignment;

import scope.ViewModelScope;
import coroutines.CoroutineLauncher;
import coroutines.DispatcherDefaults;
import scheduling.DefaultDispatcher;
import dispatchers.IoDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 runs the loads for the timesheet edit screen, 1 sets a string state, 2 submits or updates
 * leave, and any other kind runs one of two callbacks.
 */
public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object context;
    public final boolean flag;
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
     * Here context holds a Function0, not a Context. For kind 2, target must be a
     * StaffLeaveViewModel; for other kinds it must be a Function0.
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
                // A null assignment and a null id string both become empty, so the cost-center
                // load starts only when the id string is non-empty.
                if (costCenterRaw == null) costCenterRaw = "";
                if (costCenterRaw.length() > 0) {
                    // The state is set before the launch, so it already holds the new value when
                    // the IO coroutine starts.
                    viewModel.costCentersListUiState.setValue(new UIState(true, false, false, null, 0, null, 62, null));
                    ViewModelScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                    DefaultDispatcher defaultDispatcher = DispatcherDefaults.defaultDispatcher;
                    CoroutineLauncher.launch(viewModelScope, IoDispatcher.instance, null, new LoadCostCentersState(viewModel, costCenterRaw, null), 2);
                }

                // Break duration options load only when flag is false and the assignment is either
                // missing or has no actual time break.
                if (!flag) {
                    Assignment assignment2 = viewModel.getSelectedAssignment();
                    if (assignment2 == null || !assignment2.hasActualTimeBreak()) {
                        viewModel.submitUiState.setValue(new UIState(true, false, false, null, 0, null, 62, null));
                        ViewModelScope viewModelScope2 = ViewModelKt.getViewModelScope(viewModel);
                        DefaultDispatcher defaultDispatcher2 = DispatcherDefaults.defaultDispatcher;
                        CoroutineLauncher.launch(viewModelScope2, IoDispatcher.instance, null, new LoadBreakDurationOptions(viewModel, null), 2);
                    }
                }

                // When flag is true, the timesheet is saved only if there is no sourceTimesheet.
                if (flag && viewModel.sourceTimesheet == null) {
                    viewModel.saveTimesheet(context);
                }

                // The balance load does not depend on flag. It runs whenever the selected
                // assignment reports showToilUI.
                Assignment assignmentF = viewModel.getSelectedAssignment();
                if (assignmentF != null && assignmentF.showToilUI()) {
                    viewModel.toilBalanceUiState.setValue(new UIState(true, false, false, null, 0, null, 62, null));
                    ViewModelScope viewModelScopeF = ViewModelKt.getViewModelScope(viewModel);
                    DefaultDispatcher defaultDispatcherF = DispatcherDefaults.defaultDispatcher;
                    CoroutineLauncher.launch(viewModelScopeF, IoDispatcher.instance, null, new OffInLieuBalanceLoader(viewModel, null), 2);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Context context = (Context) contextRef;
                MutableState strState = (MutableState) target;
                // When flag is false, the state is left unchanged.
                if (flag) {
                    strState.setValue(context.getString(2131952839));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                StaffLeaveViewModel leaveViewModel = (StaffLeaveViewModel) target;
                Function0<Unit> cancelCallback = (Function0<Unit>) contextRef;
                if (flag) {
                    leaveViewModel.updateLeave(true);
                } else {
                    leaveViewModel.submitLeave(true);
                }
                // The callback runs after either branch, whatever the value of flag.
                cancelCallback.invoke();
                return Unit.INSTANCE;
            }
            default: {
                Function0<Unit> callback1 = (Function0<Unit>) target;
                Function0<Unit> callback2 = (Function0<Unit>) contextRef;
                // Exactly one callback runs: target when flag is true, and context otherwise.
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
