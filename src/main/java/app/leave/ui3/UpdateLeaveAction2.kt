/*
 * Builds a delete request for a leave and runs the delete use case on the IO dispatcher,
 * publishing its result, or any thrown error, to deleteState.
 */
package app.leave.ui3

import app.leave.ui.ViewHelpers
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.staffleave.domain.model.LeaveRequest
import errors.ErrorHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UpdateLeaveAction2(
    leave: Leave,
    leaveId: String,
    viewModel: StaffLeaveViewModel
) {
    try {
        // The leave's own id goes in leaveId, and the leaveId parameter goes in cancellationRemarks.
        val request = LeaveRequest(leaveId = leave.id, cancellationRemarks = leaveId)
        val resultRef = Ref.ObjectRef<Any?>()
        withContext(Dispatchers.IO) {
            resultRef.element = viewModel.deleteLeaveUseCase(request)
        }
        // deleteState is set only after withContext returns, so it is updated back on the caller's
        // dispatcher.
        viewModel.deleteState.value = ViewHelpers.successState(resultRef.element)
    } catch (t: Throwable) {
        ErrorHandler.handleError(t, viewModel.deleteState)
    }
}
