/*
 * Sends an approve or reject decision for the checked timesheets and stores the server response in
 * the approval UI state. The request is a map keyed by request field names, built on the caller's
 * context and then handed to the use case on the IO dispatcher. Any failure goes to the error
 * handler with the approval state.
 */
package app.timesheet.ui2

import errors.ErrorHandler
import app.types.ApprovalAction
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.pelvivan.domain.model.PelviVanRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun submitTimesheetDecision(
    timesheets: List<Timesheet>,
    approve: Boolean,
    rejectionRemarks: String,
    viewModel: PelviVanViewModel
) {
    try {
        // Unchecked timesheets are dropped, so three timesheets with only the second checked give
        // a one-id list; if none are checked, the request still goes out with an empty list.
        val idsToApproveOrReject = timesheets.filter { it.isChecked }.map { it.id }
        // Rejection remarks are only sent when rejecting
        val approvalMap = listOfNotNull(
            PelviVanRequest.TIMESHEET_IDS.value to idsToApproveOrReject,
            PelviVanRequest.ACTION.value to if (approve) ApprovalAction.APPROVE.value else ApprovalAction.REJECT.value,
            if (!approve) PelviVanRequest.REJECTION_REMARKS.value to rejectionRemarks else null
        ).toMap()
        val response = withContext(Dispatchers.IO) {
            viewModel.managerApproveRejectTimesheetUseCase(approvalMap)
        }
        viewModel.approvalUiState.value = UIState(isLoading = false, data = response)
    } catch (e: Throwable) {
        ErrorHandler.handleError(e, viewModel.approvalUiState)
    }
}
