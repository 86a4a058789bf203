/*
 * Sends one edited value from the timesheet edit screen into StaffTimesheetEditViewModel state,
 * with the target chosen by the key fixed when the instance is built. Because it is a function
 * object taking one value, each form field can get its own instance as a callback. Each branch
 * casts the value to the type its key expects and then writes a state holder, calls a view model
 * setter or invokes a change handler. Keys 21 to 28 also call refreshToilBalance after the change,
 * and any key outside 0 to 28 reads the value as a time off in lieu duration.
 */
package app.staff.ui

import app.roster.options.RosterFormOptions
import com.lordazo.features.core.domain.model.Timesheet
import java.time.LocalDate
import java.time.LocalTime

/**
 * The key alone decides which branch runs, so the caller must pair each key with a value of that
 * branch's type.
 */
class TimesheetFieldUpdater(
    val viewModel: StaffTimesheetEditViewModel,
    val key: Int
) : (Any?) -> Unit {
    /**
     * Casts are unchecked against the key, so a value of the wrong type throws ClassCastException.
     * Only keys 15 and 18 cast to a nullable type, so only they accept null.
     */
    override fun invoke(value: Any?) {
        when (key) {
            // Keys are not grouped by field: 0, 2 and 5 write break-out remarks, 1 and 3 write
            // break-in remarks, and 4 goes through a setter, so check the whole mapping before
            // adding or renumbering keys.
            0 -> {
                val v = value as String
                viewModel._breakOutRemarks.value = v
            }
            1 -> {
                val v = value as String
                viewModel._breakInRemarks2.value = v
            }
            2 -> {
                val v = value as String
                viewModel._breakOutRemarks2.value = v
            }
            3 -> {
                val v = value as String
                viewModel._breakInRemarks3.value = v
            }
            4 -> {
                val v = value as String
                viewModel.setClockInEditedRemarks(v)
            }
            5 -> {
                val v = value as String
                viewModel._breakOutRemarks3.value = v
            }
            6 -> {
                val selectedDate = value as LocalDate
                // Picking a selected date again removes it; single selection keeps only the picked date
                val newDates = if (viewModel._dates.value.any { it == selectedDate }) {
                    // With TOIL enabled and dates [1st, 2nd], picking the 2nd leaves [1st]. With
                    // dates [2nd] only, picking the 2nd keeps [2nd], so the list never becomes
                    // empty here.
                    if (viewModel.isToilEnabled && viewModel._dates.value.size > 1) {
                        viewModel._dates.value.filter { it != selectedDate }
                    } else {
                        listOf(selectedDate)
                    }
                } else if (viewModel.isToilEnabled) {
                    // This branch runs only when the date is not already in the list, so appending
                    // never adds a duplicate.
                    viewModel._dates.value + selectedDate
                } else {
                    listOf(selectedDate)
                }
                viewModel._dates.value = newDates
            }
            7 -> {
                val v = value as LocalDate
                viewModel._selectedMonthStart.value = v
            }
            8 -> {
                val v = value as Timesheet
                viewModel.selectedTimesheet = v
            }
            9 -> {
                val v = value as Timesheet
                viewModel.sourceTimesheet = v
            }
            10 -> {
                // Only the outer type is checked; the element type of the list is not.
                val v = value as List<*>
                val s = viewModel._saveUiState
                // copy replaces data and keeps every other field of the current save state.
                s.value = s.value.copy(data = v)
            }
            11 -> {
                val v = value as Boolean
                viewModel._claimTimeOffInLieu.value = v
            }
            12 -> {
                val v = value as Boolean
                viewModel._useTimeOffInLieu.value = v
            }
            13 -> {
                val v = value as Double
                viewModel._durationTimeOffInLieu.value = v
            }
            14 -> {
                val v = value as LocalTime
                viewModel._clockOutTime.value = v
            }
            15 -> {
                // Null is stored as is, which clears the edited clock-out time.
                val v = value as LocalTime?
                viewModel._clockOutTimeEdited.value = v
            }
            16 -> {
                val v = value as String
                viewModel.setClockOutEditedRemarks(v)
            }
            17 -> {
                val v = value as LocalTime
                viewModel._breakClockOutTime.value = v
            }
            18 -> {
                val v = value as LocalTime?
                viewModel._breakClockOutTimeEdited.value = v
            }
            19 -> {
                val v = value as String
                viewModel.setBreakClockOutEditedRemarks(v)
            }
            20 -> {
                val v = value as Boolean
                viewModel._hasSecondBreak.value = v
            }
            21 -> {
                val v = value as LocalTime
                // The new time is handed to the handler before refreshToilBalance runs, and keys
                // 22 to 26 keep the same order.
                viewModel.onBreakClockInTimeChanged.invoke(v)
                viewModel.refreshToilBalance(shouldToggleLoading = true)
            }
            22 -> {
                val v = value as LocalTime
                viewModel.onBreakClockOutTimeChanged.invoke(v)
                viewModel.refreshToilBalance(shouldToggleLoading = true)
            }
            23 -> {
                val v = value as LocalTime
                viewModel.onSecondBreakClockInTimeChanged.invoke(v)
                viewModel.refreshToilBalance(shouldToggleLoading = true)
            }
            24 -> {
                val v = value as LocalTime
                viewModel.onSecondBreakClockOutTimeChanged.invoke(v)
                viewModel.refreshToilBalance(shouldToggleLoading = true)
            }
            25 -> {
                val v = value as LocalTime
                viewModel.onThirdBreakClockInTimeChanged.invoke(v)
                viewModel.refreshToilBalance(shouldToggleLoading = true)
            }
            26 -> {
                val v = value as LocalTime
                viewModel.onThirdBreakClockOutTimeChanged.invoke(v)
                viewModel.refreshToilBalance(shouldToggleLoading = true)
            }
            27 -> {
                val v = value as String
                // indexOfFirst matches ignoring case and gives -1 when no option matches, and -1
                // is passed on unchanged. TimesheetRequestBuilder2 picks the second list only when
                // this index is the last option.
                viewModel.onBreakDurationIndexChanged.invoke(
                    RosterFormOptions.breakDurationOptions().indexOfFirst { it.equals(v, ignoreCase = true) }
                )
                // Picking a new break duration resets the custom minutes choice to the first entry
                // of breakMinuteOptions.
                viewModel.onBreakDurationFallbackChanged.invoke(0)
                viewModel.refreshToilBalance(shouldToggleLoading = true)
            }
            28 -> {
                val v = value as String
                // As with key 27, an unmatched string yields -1, which is passed on as the
                // fallback index.
                viewModel.onBreakDurationFallbackChanged.invoke(
                    RosterFormOptions.breakMinuteOptions().indexOfFirst { it.equals(v, ignoreCase = true) }
                )
                viewModel.refreshToilBalance(shouldToggleLoading = true)
            }
            else -> {
                // Every key other than 0 to 28 lands here and must carry a String.
                val v = value as String
                // Input that is not a number counts as zero
                val duration = try {
                    // For example, "1.5" gives 1.5, while "abc" throws NumberFormatException and
                    // falls to 0.0.
                    v.toDouble()
                } catch (e: Exception) {
                    0.0
                }
                viewModel.onDurationTimeOffInLieuChanged.invoke(duration)
            }
        }
    }
}
