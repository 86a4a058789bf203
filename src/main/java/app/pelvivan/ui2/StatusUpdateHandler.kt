/*
 * Item-click callback that first forwards the shift to onSelect, then calls onStatusChanged with a
 * status chosen by kind. Kind 0 gives PENDING, 1 gives APPROVED, and any other value gives
 * REJECTED. The second argument is always false.
 */
package app.pelvivan.ui2

import app.navigation.routes.NavActionHandler
import app.timesheet.ui2.TimesheetActionHandler
import app.types.RequestStatus
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift

class StatusUpdateHandler(
    val onSelect: TimesheetActionHandler,
    val onStatusChanged: NavActionHandler,
    val kind: Int
) : (TimesheetByShift) -> Unit {
    override fun invoke(shift: TimesheetByShift) {
        when (kind) {
            0 -> {
                onSelect(shift)
                onStatusChanged(RequestStatus.PENDING.value, false)
            }
            1 -> {
                onSelect(shift)
                onStatusChanged(RequestStatus.APPROVED.value, false)
            }
            else -> {
                onSelect(shift)
                onStatusChanged(RequestStatus.REJECTED.value, false)
            }
        }
    }
}
