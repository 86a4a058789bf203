/*
 * Handles a clock-out confirmation with a manager, remarks, clock-out time and approved extension.
 * When a timesheet id is present, it shows loading and launches a clock-out task on the main
 * dispatcher; otherwise it runs the hasChanges action instead.
 */
package app.location

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.clockin.actions.ClockOutTask
import app.clockin.actions.StaffViewModel
import app.common.ResultLambda
import app.navigation3.NavAction
import app.ui.callbacks.ClickActionHandler
import com.lordazo.features.core.domain.model.Manager
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TimesheetSaveHandler(
    private val viewModel: StaffViewModel,
    private val context: Context,
    private val hasChanges: NavAction,
    private val isEditing: Function0<*>,
    private val timesheetId: MutableState<String>,
    private val clickHandler: ClickActionHandler,
    private val onSave: MutableState<Boolean>,
) : (Manager, String, String, String) -> Unit {

    override fun invoke(manager: Manager, remarks: String, clockOutTime: String, approvedExtension: String) {
        // An empty id skips the clock-out entirely, including the loading state.
        if (timesheetId.value.length > 0) {
            val id: String = timesheetId.value
            val managerId: String = manager.id
            val managerName: String = manager.name
            val callback = ResultLambda(6, clickHandler, context)
            viewModel.clockInState.value = UIState(true)
            viewModel.viewModelScope.launch(
                Dispatchers.Main,
                block = ClockOutTask(viewModel, context, id, remarks, clockOutTime, approvedExtension, managerId, managerName, callback),
            )
        } else {
            this.hasChanges.invoke()
        }
        // Both branches end here without waiting for the launched task; onSave is toggled, not
        // set, so each call flips it.
        this.isEditing.invoke()
        onSave.value = !onSave.value
    }
}
