package managerpicker

import app.timesheet.ui2.PelviVanViewModel
import app.types.RequestStatus
import com.lordazo.features.core.domain.model.Manager
import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift

/**
 * The manager picker's confirm on the approval screen (PelviVanScreen2): the checked pending
 * timesheets of the associate (or the shift) are rerouted to the picked manager of [managers]
 * with the reason given, then [onClose] hides the picker. Written from its caller.
 */
class ManagerSelectAction(
    private val managers: List<*>,
    private val isAssociate: Boolean,
    private val associate: TimesheetByAssociate?,
    private val shift: TimesheetByShift?,
    private val viewModel: PelviVanViewModel,
    private val onClose: () -> Unit,
) : (Any?, Any?) -> Unit {
    override fun invoke(index: Any?, reason: Any?) {
        val manager = managers[index as Int] as Manager
        val timesheets = if (isAssociate) associate?.timesheets.orEmpty() else shift?.timesheets.orEmpty()
        val ids = timesheets.filter { it.isChecked && it.managerStatus == RequestStatus.PENDING.value }.map { it.id }
        viewModel.rerouteTimesheet(RerouteRequest(timesheetIds = ids, clientManagerId = manager.id, reRouteReason = reason as String))
        onClose()
    }
}
