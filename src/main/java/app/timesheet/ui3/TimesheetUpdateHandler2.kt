/*
 * Handles a row's selection toggle within one shift. It swaps the changed timesheet into the
 * shift's list, reports the shift through onUpdate, then decides whether to call onComplete.
 */
package app.timesheet.ui3

import app.types.RequestStatus
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift

class TimesheetUpdateHandler2(
    private val shift: TimesheetByShift,
    private val onUpdate: (TimesheetByShift) -> Unit,
    private val completeWhenAllChecked: Boolean,
    private val onComplete: () -> Unit
) : (Timesheet) -> Unit {
    override fun invoke(updatedTimesheet: Timesheet) {
        // Update the timesheet in the list
        val updatedTimesheets = shift.timesheets.map { ts ->
            if (ts.id.equals(updatedTimesheet.id, ignoreCase = true)) updatedTimesheet else ts
        }
        // Ids match ignoring case, and every matching entry is replaced; the shift is changed in
        // place, and onUpdate gets that same object.
        shift.timesheets = updatedTimesheets
        onUpdate(shift)

        // Check if auto-complete should trigger
        val allChecked = updatedTimesheets.filter { ts ->
            ts.isChecked && ts.managerStatus == RequestStatus.PENDING.value
        }.size == shift.timesheets.size

        // allChecked is true only when every timesheet is both checked and pending, and an empty
        // list counts as true (0 == 0). Example: with 3 entries, 2 of them checked and pending, 2
        // != 3 gives false. onComplete then runs only if completeWhenAllChecked is set, since that
        // flag alone triggers it whatever the check state.
        if (allChecked || (completeWhenAllChecked && !allChecked)) {
            onComplete()
        }
    }
}
