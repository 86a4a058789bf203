/*
 * Removes a leave from the list on screen, then asks the delete use case to remove it, reporting
 * the result or any error in deleteState.
 */
package app.leave.ui3

import app.leave.ui.ViewHelpers
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.staffleave.domain.model.LeaveRequest
import errors.ErrorHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RemoveLeaveAndDelete(
    viewModel: StaffLeaveViewModel,
    leave: Leave
) {
    // Filtering by id removes every entry that shares leave.id, and a null data list stays null;
    // this happens before the delete call, whatever its outcome.
    viewModel.leavesState = viewModel.leavesState.copy(data = viewModel.leavesState.data?.filterNot { it.id == leave.id })

    try {
        val request = LeaveRequest(leaveId = leave.id)
        val resultRef = Ref.ObjectRef<Any?>()
        withContext(Dispatchers.IO) {
            DeleteLeaveRequest(resultRef, viewModel, request)
        }
        viewModel.deleteState.value = ViewHelpers.successState(resultRef.element)
    } catch (t: Throwable) {
        ErrorHandler.handleError(t, viewModel.deleteState)
    }
}
