package approval

import android.content.Context
import androidx.compose.runtime.MutableState
import app.timesheet.ui2.PelviVanViewModel
import app.types.RequestStatus
import com.lordazo.R
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift

/**
 * The approval screen's Approve (PelviVanScreen2): the decided status ([statusState]) and its
 * message ([messageState]) are set first, then the associate's timesheets (or the shift's) go to
 * the view model, which sends the checked ones as approved. Written from its caller, as
 * RejectTimesheetAction does the rejection.
 */
class ApproveAction(
    private val context: Context,
    private val viewModel: PelviVanViewModel,
    private val isAssociate: Boolean,
    private val associate: TimesheetByAssociate?,
    private val shift: TimesheetByShift?,
    private val statusState: MutableState<String>,
    private val messageState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        statusState.value = RequestStatus.APPROVED.value
        messageState.value = context.getString(R.string.timesheet_approved_message)
        val timesheets = if (isAssociate) associate?.timesheets.orEmpty() else shift?.timesheets.orEmpty()
        viewModel.submitApprovalDecision("", true, timesheets)
    }
}
