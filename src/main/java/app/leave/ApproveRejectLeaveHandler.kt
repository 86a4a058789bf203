/*
 * Builds a request map that approves or rejects one leave and sends it through the view model's
 * use case on the IO dispatcher. It then writes the result into approvalState and removes that
 * leave from peersState. Any Throwable is passed to handleError with approvalState, so a failing
 * use case call leaves peersState unchanged.
 */
package app.leave

import errors.handleError
import app.types.ApprovalAction
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.managerleave.domain.model.ManagerLeaveBodyRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ApproveRejectLeaveHandler(
    private val leaveId: String,
    private val approve: Boolean,
    private val remarks: String,
    private val viewModel: LeaveManagerViewModel,
) {
    suspend operator fun invoke() {
        try {
            val leavePair = Pair(ManagerLeaveBodyRequest.LEAVE_ID.value, leaveId)
            val actionPair = Pair(
                ManagerLeaveBodyRequest.ACTION.value,
                if (approve) ApprovalAction.APPROVE.value else ApprovalAction.REJECT.value
            )
            // The remarks entry is added only when remarks is non-empty. filterNotNull then drops
            // the null pair, so the map holds two or three keys.
            val remarksPair = if (remarks.isNotEmpty())
                Pair(ManagerLeaveBodyRequest.REJECTION_REMARKS.value, remarks)
            else null

            val approveRejectLeaveRequestMap = arrayOf(leavePair, actionPair, remarksPair).filterNotNull().toMap()

            var data: Any? = null

            withContext(Dispatchers.IO) {
                data = viewModel.managerApproveRejectLeaveUseCase(approveRejectLeaveRequestMap)
            }

            viewModel.approvalState.value = UIState(isLoading = false, data = data)
            // Every entry whose id equals leaveId is removed, including duplicates. The list is
            // rebuilt and then reassigned, so observers see a new value.
            val list = viewModel.peersState.value.filter { l -> l.id != leaveId }
            viewModel.peersState.value = list
        } catch (e: Throwable) {
            e.handleError(viewModel.approvalState)
        }
    }
}
