/*
 * Orders values by one key chosen by caseIndex: clock-in times for Timesheet, job order names for
 * Assignment in cases 1 and 3, roles for ClockInOut and names for CostCenter.
 */
package app.staff.ui

import com.lordazo.features.core.domain.model.ClockInOut
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffcore.domain.model.CostCenter
import java.util.Comparator

// Case-insensitive orderings of timesheets, assignments, clock records and cost centers
class SortComparator(
    val caseIndex: Int,
) : Comparator<Any?> {
    /**
     * Strings are lowercased before compareValues, so "beta" and "Beta" compare equal, while
     * clockInTime is compared as is. Each cast throws if an element is of another type.
     */
    override fun compare(a: Any?, b: Any?): Int = when (caseIndex) {
        0 -> compareValues((a as Timesheet).clockInTime, (b as Timesheet).clockInTime)
        1 -> compareValues((a as Assignment).jobOrderName.lowercase(),(b as Assignment).jobOrderName.lowercase())
        2 -> compareValues((a as ClockInOut).role.lowercase(), (b as ClockInOut).role.lowercase())
        3 -> compareValues((a as Assignment).jobOrderName.lowercase(),(b as Assignment).jobOrderName.lowercase())
        else -> compareValues((a as CostCenter).name.lowercase(), (b as CostCenter).name.lowercase())
    }
}
