/*
 * Routes one untyped form value to a single timesheet field of StaffTimesheetEditViewModel,
 * picking the target from the caseIndex fixed at construction. As a (Any?) -> Unit, an instance
 * can stand wherever a one-argument callback is expected. Some branches write the view model's
 * state holders directly; others go through its setter methods, and case 0 drives three view-model
 * calls in a fixed order.
 */
package app.staff.ui

import java.time.LocalDate
import java.time.LocalTime

// Writes one timesheet form value into the view model, chosen by caseIndex
class FieldSetter(
    val viewModel: StaffTimesheetEditViewModel,
    val caseIndex: Int,
) : (Any?) -> Unit {
    /**
     * Each branch casts value to the type its field holds, so a value of another type throws
     * ClassCastException; null gets through only the nullable casts, in cases 4, 7, 12, 16, 19,
     * 21, 22 and 23.
     */
    override fun invoke(value: Any?) { when (caseIndex) {
        // The value is stored two ways: a date on day 17 goes to onDatesChanged as day 1 of its
        // month, while onSelectedMonthChanged gets the original day. Approval details load only
        // after both updates.
        0 -> { val it = value as LocalDate
            viewModel.onDatesChanged(it.withDayOfMonth(1))
            viewModel.onSelectedMonthChanged(it)
            viewModel.loadApprovalDetails() }
        1 -> { val it = value as Int
            viewModel._assignmentIndex.intValue = it }
        2 -> { val it = value as LocalTime
            viewModel._secondBreakClockInTime.value = it }
        3 -> { val it = value as String
            viewModel._costCenterName.value=it }
        4 -> { val it = value as LocalTime?
            viewModel._secondBreakClockInTimeEdited.value = it }
        5 -> { viewModel.setSecondBreakClockInEditedRemarks(value as String) }
        6 -> { val it = value as LocalTime
            viewModel._secondBreakClockOutTime.value = it }
        7 -> { val it = value as LocalTime?; viewModel._secondBreakClockOutTimeEdited.value = it }
        8 -> viewModel.setSecondBreakClockOutRemarks(value as String)
        9 -> { val it = value as Boolean; viewModel._hasThirdBreak.value = it }
        10 -> { val it = value as LocalTime
            viewModel._breakClockInTime.value = it }
        11 -> { val it = value as LocalTime
            viewModel._thirdBreakClockInTime.value = it }
        12 -> { val it = value as LocalTime?
            viewModel._thirdBreakClockInTimeEdited.value = it }
        13 -> { val it = value as LocalTime
            viewModel._clockInTime.value = it }
        14 -> viewModel.setThirdBreakClockInEditedRemarks(value as String)
        15 -> { val it = value as LocalTime
            viewModel._thirdBreakClockOutTime.value = it }
        16 -> { val it = value as LocalTime?
            viewModel._thirdBreakClockOutTimeEdited.value = it }
        17 -> { viewModel.setThirdBreakClockOutRemarks(value as String) }
        18 -> { val it = value as Int
            viewModel.setBreakDurationIndex(it) }
        19 -> { value as LocalTime?
            viewModel._breakClockInTimeEdited.value = value }
        20 -> { viewModel.setBreakDurationFallbackIndex(value as Int) }
        21 -> viewModel.setBreakDurationEditedIndex(value as Int?)
        22 -> { val it = value as Int?
            viewModel._breakDurationEditedFallbackIndex.value = it }
        // This cast is nullable, so passing null clears the clock-in edit.
        23 -> { value as LocalTime?
            viewModel._clockInTimeEdited.value = value }
        24 -> { viewModel.setBreakDurationRemarks(value as String) }
        25 -> { val it = value as String; viewModel._remarks.value = it }
        26 -> { val it = value as String; viewModel._clockInRemarks.value = it }
        27 -> { val it = value as String; viewModel._clockOutRemarks.value = it }
        28 -> { val it = value as String; viewModel._breakInRemarks.value = it }
        else -> { value as String
            viewModel.setBreakClockInEditedRemarks(value) }
    } }
}
