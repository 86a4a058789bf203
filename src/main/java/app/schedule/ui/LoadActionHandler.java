/*
 * Runs one of two timesheet operations on StaffTimesheetEditViewModel when invoked, chosen by
 * caseId. Each branch first asks the view model to validate breaks against the Context and hands
 * it a DateFieldCallback built from onSuccess and stateHolder. Only if that returns true does the
 * branch set a UIState on the view model and launch a coroutine in the view model's scope on the
 * Main dispatcher. The state is set before launch is called, so it is already in place when the
 * coroutine starts.
 */
package app.schedule.ui;

import androidx.compose.runtime.MutableState;

import app.staff.ui.StaffTimesheetEditViewModel;
import app.staff.ui.SubmitTimesheetAction;
import app.staff.ui.TimesheetRequestBuilder;
import app.ui.callbacks.DateFieldCallback;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;

import com.lordazo.features.core.domain.model.UIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadActionHandler implements Function0 {
    public final int caseId;
    public final StaffTimesheetEditViewModel viewModel;
    public final Context context;
    public final Function0 onSuccess;
    public final MutableState stateHolder;

    public LoadActionHandler(StaffTimesheetEditViewModel staffTimesheetEditViewModel, Context context, Function0 function0, MutableState mutableState, int n) {
        this.caseId = n;
        this.viewModel = staffTimesheetEditViewModel;
        this.context = context;
        this.onSuccess = function0;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke() {
        // Fields are copied to locals, so the coroutine lambdas below capture the local viewModel
        // rather than this.
        int caseId = this.caseId;
        MutableState mutableState = this.stateHolder;
        Function0 function0 = this.onSuccess;
        Context context = this.context;
        StaffTimesheetEditViewModel viewModel = this.viewModel;
        switch (caseId) {
            // Any caseId other than 0 lands here. Validation is called with true and callback code
            // 13, and on success get_updateUiState is set and
            // TimesheetRequestBuilder(viewModel).build runs in the coroutine.
            default: {
                if (!viewModel.validateBreaks(context, true, new DateFieldCallback(function0, mutableState, 13))) break;
                viewModel.get_updateUiState().setValue(new UIState<>(true, false, false, null, 0, null));
                kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.BuildersKt.launch(viewModelScope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new TimesheetRequestBuilder(viewModel).build(continuation));
                break;
            }
            // Case 0 passes false and callback code 14, sets get_deleteUiState and runs
            // SubmitTimesheetAction(viewModel).run. If validation returns false, neither the state
            // nor a coroutine is touched.
            case 0: {
                if (!viewModel.validateBreaks(context, false, new DateFieldCallback(function0, mutableState, 14))) break;
                viewModel.get_deleteUiState().setValue(new UIState<>(true, false, false, null, 0, null));
                kotlinx.coroutines.CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.BuildersKt.launch(viewModelScope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SubmitTimesheetAction(viewModel).run(continuation));
            }
        }
        // Returns Unit.INSTANCE on every path, whether or not validation passed, so callers cannot
        // tell from the result which happened.
        return Unit.INSTANCE;
    }
}
