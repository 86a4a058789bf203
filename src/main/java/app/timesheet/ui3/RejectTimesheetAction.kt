/*
 * Rejects the timesheets in view. It refuses blank remarks with an error dialog. Otherwise it
 * records REJECTED and a message in shared state, submits the remarks with the associate's or
 * shift's list, and calls onSubmitted.
 */
package app.timesheet.ui3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.dialog.ErrorDialogs
import app.timesheet.ui2.PelviVanViewModel
import app.types.RequestStatus
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift

class RejectTimesheetAction(
    private val context: Context,
    private val onEmptyRemarks: () -> Unit,
    private val viewModel: PelviVanViewModel,
    private val isAssociate: Boolean,
    private val associate: TimesheetByAssociate?,
    private val shift: TimesheetByShift?,
    private val onSubmitted: () -> Unit,
    private val errorMessage: MutableState<String?>,
    private val statusState: MutableState<String>,
    private val messageState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(rejectRemarks: String) {
        // Whitespace-only remarks such as "   " count as empty.
        if (rejectRemarks
                .trim()
                .isEmpty()
        ) {
            ErrorDialogs.showError(2131952135, errorMessage, context, onEmptyRemarks)
            return
        }

        // ApproveAssociateTimesheetsAction reads this status to mark items rejected once the
        // result arrives.
        statusState.value = RequestStatus.REJECTED.value
        messageState.value = context.getString(2131953179)

        val timesheet =
            if (isAssociate) {
                // The whole list is passed, not only the checked items; a missing associate or
                // shift sends an empty list.
                associate?.timesheets ?: emptyList()
            } else {
                shift?.timesheets ?: emptyList()
            }
        viewModel.submitApprovalDecision(rejectRemarks, false, timesheet)
        onSubmitted()
    }
}
