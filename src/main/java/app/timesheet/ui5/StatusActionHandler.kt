/*
 * Handles a chosen associate by first passing it to onSelect and then calling onStatusChanged with
 * a RequestStatus value and true. The kind picks the status, and any kind other than 0 or 1 (for
 * example 2 or -1) reports REJECTED.
 */
package app.timesheet.ui5

import app.navigation.routes.NavActionHandler
import app.timesheet.ui2.TimesheetActionHandler
import app.types.RequestStatus
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate

/** Selects an associate and reports the status matching [kind]: 0 pending, 1 approved, else rejected. */
class StatusActionHandler(
    val onSelect: TimesheetActionHandler,
    val onStatusChanged: NavActionHandler,
    val kind: Int,
) : Function1<TimesheetByAssociate, Unit> {

    override fun invoke(associate: TimesheetByAssociate) {

        when (kind) {

            0 -> {

                // In every branch the associate is handed on before the status call, so this order
                // holds for all kinds.
                onSelect(associate)

                onStatusChanged(
                    RequestStatus.PENDING.value,
                    true
                )
            }

            1 -> {

                onSelect(associate)

                onStatusChanged(
                    RequestStatus.APPROVED.value,
                    true
                )
            }

            else -> {

                onSelect(associate)

                onStatusChanged(
                    RequestStatus.REJECTED.value,
                    true
                )
            }
        }
    }
}
