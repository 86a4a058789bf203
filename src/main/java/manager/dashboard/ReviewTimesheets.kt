/*
 * Approves or rejects a batch of timesheets in one call: it builds a parameter map, passes it to
 * approveTimesheetInvoker on the IO dispatcher and publishes the outcome in
 * timesheetApprovalState.
 */
package manager.dashboard

import app.types.ApprovalAction
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.pelvivan.domain.model.PelviVanRequest
import errors.ErrorHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun reviewTimesheets(
    timesheets: List<Timesheet>,
    approve: Boolean,
    rejectionRemarks: String,
    viewModel: ManagerDashboardViewModel
) {
    try {
        val idsPair = PelviVanRequest.TIMESHEET_IDS.value to timesheets.map { it.id }
        val actionPair = PelviVanRequest.ACTION.value to if (approve) ApprovalAction.APPROVE.value else ApprovalAction.REJECT.value
        // Remarks are sent only on rejection; listOfNotNull drops the null pair, so approving two
        // timesheets gives a two-entry map of ID list and action.
        val remarksPair = if (!approve) PelviVanRequest.REJECTION_REMARKS.value to rejectionRemarks else null
        val params = listOfNotNull(idsPair, actionPair, remarksPair).toMap()

        val result = withContext(Dispatchers.IO) {
            // The holder's element starts null, and whatever approveTimesheetInvoker leaves there
            // becomes the published data.
            Ref.ObjectRef<Any?>().also { approveTimesheetInvoker(it, viewModel, params) }.element
        }
        viewModel.timesheetApprovalState = UIState(isLoading = false, data = result)
    } catch (throwable: Throwable) {
        viewModel.timesheetApprovalState = ErrorHandler.errorState(throwable)
    }
}
