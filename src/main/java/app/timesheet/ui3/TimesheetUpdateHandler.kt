/*
 * Applies an edited timesheet to an associate's list by replacing entries whose id matches,
 * ignoring case, then reports the associate. Afterwards it counts checked pending timesheets in
 * the selected week to decide whether to call the completion callback.
 */
package app.timesheet.ui3

import app.types.RequestStatus
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate

class TimesheetUpdateHandler(
    private val timesheetByAssociate: TimesheetByAssociate,
    private val onUpdated: (TimesheetByAssociate) -> Unit,
    private val checkedItems: List<Timesheet>,
    private val alwaysNotify: Boolean,
    private val onAllApproved: () -> Unit,
    private val clockInFilters: List<Number>,
    private val filterIndex: Int
) : (Timesheet) -> Unit {
    override fun invoke(updatedTimesheet: Timesheet) {
        val newList = timesheetByAssociate.timesheets.map {
            if (it.id.equals(updatedTimesheet.id, true)) updatedTimesheet else it
        }
        // Assigns onto the passed associate itself, so onUpdated receives that same instance.
        timesheetByAssociate.timesheets = newList
        onUpdated(timesheetByAssociate)

        val currentChecked = newList.filter {
            // filterIndex must be a valid index into clockInFilters. For example, a filter value
            // of 2 keeps only timesheets whose clock-in falls in week 2 of the month.
            DateTimeUtils.getWeekOfMonth(it.clockInTime) == clockInFilters[filterIndex].toInt() && it.isChecked && it.managerStatus == RequestStatus.PENDING.value
        }

        // Notify when the checked pending timesheets of the selected filter match the checked list, or always if requested
        if (currentChecked.size == checkedItems.size || alwaysNotify) {
            onAllApproved.invoke()
        }
    }
}
