/*
 * Runs one parameterless action of StaffTimesheetEditViewModel, picked by the caseIndex given at
 * construction. Cases 2 to 6 and 8 to 11 undo a manual edit by nulling the edited value and
 * blanking its remarks. Case 13 onward call a reset method and then refreshToilBalance(true). Case
 * 12 derives a break duration from the shift length and the selected assignment's break rules, and
 * case 7 flips _hasToil.
 */
package app.staff.ui

import app.roster.options.RosterFormOptions
import app.schedule.ui.WorkHoursComparator
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import kotlin.math.absoluteValue

// One screen action of the timesheet view model, chosen by caseIndex
class ScreenActionLambda(
    val viewModel: StaffTimesheetEditViewModel,
    val caseIndex: Int,
) : () -> Unit {
    /**
     * Cases 0 and 1 both just reload notifications.
     */
    override fun invoke() { when (caseIndex) {
        0 -> { viewModel.loadNotifications() }
        1 -> { viewModel.loadNotifications() }
        2 -> { viewModel._secondBreakClockInTimeEdited.value = null
            viewModel.setSecondBreakClockInEditedRemarks("") }
        3 -> { viewModel._secondBreakClockOutTimeEdited.value = null; viewModel.setSecondBreakClockOutRemarks("") }
        4 -> { viewModel._thirdBreakClockInTimeEdited.value = null; viewModel.setThirdBreakClockInEditedRemarks("") }
        5 -> { viewModel._thirdBreakClockOutTimeEdited.value = null; viewModel.setThirdBreakClockOutRemarks("") }
        6 -> { viewModel.setBreakDurationEditedIndex(null); viewModel._breakDurationEditedFallbackIndex.value= null; viewModel.setBreakDurationRemarks("") }
        // _hasToil is set to the opposite of isToilEnabled. Whenever isToilEnabled then reads
        // false, dates is cut to a one-element list of its last entry, which needs dates to be
        // non-empty.
        7 -> { viewModel._hasToil.value=!viewModel.isToilEnabled
            if (!viewModel.isToilEnabled) {viewModel._dates.value=listOf(viewModel.dates[viewModel.dates.size-1])} }
        8 -> { viewModel._breakClockInTimeEdited.value = null; viewModel.setBreakClockInEditedRemarks("") }
        9 -> { viewModel._clockInTimeEdited.value = null; viewModel.setClockInEditedRemarks("") }
        10 -> { viewModel._clockOutTimeEdited.value = null; viewModel.setClockOutEditedRemarks("") }
        11 -> { viewModel._breakClockOutTimeEdited.value=null; viewModel.setBreakClockOutEditedRemarks("") }
        12 -> {
            val assignment = viewModel.getSelectedAssignment()
            val onBreakInAdminTimeChanged = viewModel.onBreakDurationIndexChanged
            // Nothing happens unless a selected assignment exists and hasDurationBreak() returns
            // true. onBreakInAdminTimeChanged is the view model's onBreakDurationIndexChanged
            // under a local name.
            if(assignment?.hasDurationBreak()==true){
                // Both times are pinned to today only to form LocalDateTime values, and the date
                // cancels out. As a result, diff is the shift length in seconds: clock-in 22:00
                // and clock-out 06:00 give 8 hours, or 28800.
                val clockInDate = LocalDateTime.of(
                    LocalDate.now(),
                    viewModel.clockInTime
                )

                val clockOutDate = LocalDateTime.of(
                    LocalDate.now(),
                    viewModel.clockOutTime
                )
                // A clock-out before the clock-in falls on the next day
                val diff = Duration
                    .between(clockInDate,if(viewModel.clockOutTime<viewModel.clockInTime){LocalDateTime.of(LocalDate.now().plusDays(1),viewModel.clockOutTime)}else{clockOutDate}).seconds
                    .absoluteValue
                // A null assignment or a missing break computation yields an empty list, so no
                // index changes.
                var breaks = viewModel.getSelectedAssignment()?.breakTimeComputation?.defaultFromEc.orEmpty().sortedWith(WorkHoursComparator())
                // Every rule the shift length reaches selects its break; the last one wins
                breaks.forEach {
                    // workHours is converted to seconds to match diff, so a rule of 6 work hours
                    // gives 21600, which a 28800-second shift reaches.
                    val duration = it.workHours * 60 * 60
                    val durationBreak=it.breakTime
                    if(diff>=duration){
                        // The break is matched by its label, zero-padded to two digits: 30 matches
                        // "30 Minutes" and 5 matches "05 Minutes". A result of -1 means there is
                        // no such duration option.
                        val breakDurationIndex =
                            RosterFormOptions.breakDurationOptions().indexOfFirst {
                                it == "%02d Minutes".format(durationBreak)
                            }
                        if (breakDurationIndex == -1) {
                            val minuteOptions = RosterFormOptions.profanityWords
                            val breakDurationIndex =
                                RosterFormOptions.breakMinuteOptions().indexOfFirst {
                                    it == "%02d Minutes".format(durationBreak)
                                }
                            // When only the minute list has the label, the duration picker is set
                            // to its last option and the minute position goes to
                            // onBreakDurationFallbackChanged. A label found in neither list leaves
                            // both untouched.
                            if (breakDurationIndex != -1) {
                                onBreakInAdminTimeChanged(RosterFormOptions.breakDurationOptions().lastIndex)
                                viewModel.onBreakDurationFallbackChanged(breakDurationIndex)
                            }

                        } else {
                            onBreakInAdminTimeChanged(breakDurationIndex)
                        }
                    }
                }
            }
        }
        // Cases 13 onward each pair one reset method with refreshToilBalance(true). Any caseIndex
        // above 20 or below 0 falls to the clock-in reset in else.
        13 -> {
            viewModel.resetClockOutEdit()
            viewModel.refreshToilBalance(true)
        }
        14 -> {
            viewModel.resetThirdBreakClockInEdit()
            viewModel.refreshToilBalance(true)
        }
        15 -> {
            viewModel.resetThirdBreakClockOutEdit()
            viewModel.refreshToilBalance(true)
        }
        16 -> {
            viewModel.resetBreakClockInEdit()
            viewModel.refreshToilBalance(true)
        }
        17 -> {
            viewModel.resetBreakClockOutEdit()
            viewModel.refreshToilBalance(true)
        }
        18 -> {
            viewModel.resetSecondBreakClockInEdit()
            viewModel.refreshToilBalance(true)
        }
        19 -> {
            viewModel.resetSecondBreakClockOutEdit()
            viewModel.refreshToilBalance(true)
        }
        20-> {
            viewModel.resetBreakDurationEdit()
            viewModel.refreshToilBalance(true)
        }
        else -> {
            viewModel.resetClockInEdit()
            viewModel.refreshToilBalance(true)
        }
    } }
}
