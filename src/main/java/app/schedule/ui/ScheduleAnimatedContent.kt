/*
 * Renders one time-entry row of the second or third break inside an animated container, with an
 * index choosing which one. The class is itself a composable function with an
 * AnimatedVisibilityScope receiver, so a parent such as ScheduleItemsContent calls invoke with the
 * scope of its own AnimatedVisibility. Each branch reads one clock time, plus its admin and edited
 * values, from the shared StaffTimesheetEditViewModel and shows a TimeEntryRow. A
 * ScheduleRowsContent detail block is revealed once that time has been edited or has an admin
 * time. Indices 0 and 1 map to the third break's in and out times, 2 to the second break's in
 * time, and every other value to its out time.
 */
package app.schedule.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import app.roster.options.RosterFormOptions
import app.staff.ui.StaffTimesheetEditViewModel
import app.staff.ui.TimesheetFieldUpdater
import java.time.LocalDateTime

/**
 * Holds everything a single row needs so it can be built and invoked inline; itemIndex picks the
 * branch, and the remaining flags and callbacks are shared by all four branches.
 */
class ScheduleAnimatedContent(
    private val reminder: StaffTimesheetEditViewModel,
    private val allowEmpty: Boolean,
    private val onTimeChange: (LocalDateTime?) -> Unit,
    private val onClick: () -> Unit,
    private val isEnabled: Boolean,
    private val isActive: Boolean,
    private val itemIndex: Int
) : @Composable AnimatedVisibilityScope.() -> Unit {

    /**
     * Stacks the chosen row and its animated detail block vertically in a Column aligned to the
     * top and start.
     */
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Any index other than 0, 1 or 2, including a negative one, falls through to the
            // second break's out row, so callers must pass 0 to 3 to reach the intended field.
            when (itemIndex) {
                0 -> {
                    // The label is the localized break text followed by a space and the break
                    // number 3.
                    val translatedBreak = getStringResource(Res.string.break_)
                    val breakNumber = "$translatedBreak 3"
                    // A missing clock-in time shows the literal N/A instead of an empty cell;
                    // otherwise the time is formatted with the pattern RosterFormOptions returns
                    // at the time of composition.
                    val breakInTime = reminder.thirdBreakClockInTime
                        ?.formatLocalTime(
                            format = RosterFormOptions.getCurrentDateFormatted()
                        ) ?: "N/A"

                    // The row may be left empty only when the caller allows empty values and no
                    // admin time is recorded; for example, allowEmpty true with an admin time set
                    // gives false.
                    val allowInEmpty = allowEmpty && reminder.thirdBreakInAdminTime == null
                    // The value-change handler is bound to the view model and this branch's field,
                    // and is separate from the caller's onTimeChange, which reaches the row only
                    // through the click callback.
                    val onInTimeChange = TimesheetFieldUpdater(reminder, StaffReminderFields.THIRD_BREAK_IN_TIME)
                    // The click callback is cached across recompositions and rebuilt only when
                    // onTimeChange or onClick changes; the field constant needs no key because it
                    // is fixed for this branch.
                    val onInClick = remember(onTimeChange, onClick) {
                        FieldChangeCallback(onTimeChange, onClick, StaffReminderFields.THIRD_BREAK_IN_TIME)
                    }

                    TimeEntryRow(
                        startTime = breakNumber,
                        endTime = breakInTime,
                        onTimeChange = onInTimeChange,
                        onClick = onInClick,
                        allowEmpty = allowInEmpty,
                        isEnabled = isEnabled,
                        isActive = isActive
                    )

                    // The detail block animates in once the time has an edited value or an admin
                    // time, and hides again when both are null.
                    AnimatedVisibility(
                        visible = (reminder.thirdBreakClockInTimeEdited != null || reminder.thirdBreakInAdminTime != null)
                    ) {
                        // this is the enclosing AnimatedVisibility's scope, forwarded so the
                        // nested content animates with it; index 1 selects the third break's
                        // in-time detail, and the other branches use 2, 5 and 6.
                        ScheduleRowsContent(reminder, allowEmpty, 1).invoke(this)
                    }
                }
                // Same steps as the branch above, but for the third break's out time with the
                // break_out label.
                1 -> {
                    val translatedBreak = getStringResource(Res.string.break_out)
                    val breakNumber = "$translatedBreak 3"
                    val breakOutTime = reminder.thirdBreakClockOutTime
                        ?.formatLocalTime(
                            format = RosterFormOptions.getCurrentDateFormatted()
                        ) ?: "N/A"

                    val allowOutEmpty = allowEmpty && reminder.thirdBreakOutAdminTime == null
                    val onOutTimeChange = TimesheetFieldUpdater(reminder, StaffReminderFields.THIRD_BREAK_OUT_TIME)
                    val onOutClick = remember(onTimeChange, onClick) {
                        FieldChangeCallback(onTimeChange, onClick, StaffReminderFields.THIRD_BREAK_OUT_TIME)
                    }

                    TimeEntryRow(
                        startTime = breakNumber,
                        endTime = breakOutTime,
                        onTimeChange = onOutTimeChange,
                        onClick = onOutClick,
                        allowEmpty = allowOutEmpty,
                        isEnabled = isEnabled,
                        isActive = isActive
                    )

                    AnimatedVisibility(
                        visible = (reminder.thirdBreakClockOutTimeEdited != null || reminder.thirdBreakOutAdminTime != null)
                    ) {
                        ScheduleRowsContent(reminder, allowEmpty, 2).invoke(this)
                    }
                }
                // Second break in time, labelled with the number 2; its detail block uses
                // ScheduleRowsContent index 5.
                2 -> {
                    val translatedBreak = getStringResource(Res.string.break_)
                    val breakNumber = "$translatedBreak 2"
                    val breakInTime = reminder.secondBreakClockInTime
                        ?.formatLocalTime(
                            format = RosterFormOptions.getCurrentDateFormatted()
                        ) ?: "N/A"

                    val allowInEmpty = allowEmpty && reminder.secondBreakInAdminTime == null
                    val onInTimeChange = TimesheetFieldUpdater(reminder, StaffReminderFields.SECOND_BREAK_IN_TIME)
                    val onInClick = remember(onTimeChange, onClick) {
                        FieldChangeCallback(onTimeChange, onClick, StaffReminderFields.SECOND_BREAK_IN_TIME)
                    }

                    TimeEntryRow(
                        startTime = breakNumber,
                        endTime = breakInTime,
                        onTimeChange = onInTimeChange,
                        onClick = onInClick,
                        allowEmpty = allowInEmpty,
                        isEnabled = isEnabled,
                        isActive = isActive
                    )

                    AnimatedVisibility(
                        visible = (reminder.secondBreakClockInTimeEdited != null || reminder.secondBreakInAdminTime != null)
                    ) {
                        ScheduleRowsContent(reminder, allowEmpty, 5).invoke(this)
                    }
                }
                else -> {
                    // Second break out time, reached by index 3 or any unlisted index; its detail
                    // block uses index 6.
                    val translatedBreak = getStringResource(Res.string.break_out)
                    val breakNumber = "$translatedBreak 2"
                    val breakOutTime = reminder.secondBreakClockOutTime
                        ?.formatLocalTime(
                            format = RosterFormOptions.getCurrentDateFormatted()
                        ) ?: "N/A"

                    val allowOutEmpty = allowEmpty && reminder.secondBreakOutAdminTime == null
                    val onOutTimeChange = TimesheetFieldUpdater(reminder, StaffReminderFields.SECOND_BREAK_OUT_TIME)
                    val onOutClick = remember(onTimeChange, onClick) {
                        FieldChangeCallback(onTimeChange, onClick, StaffReminderFields.SECOND_BREAK_OUT_TIME)
                    }

                    TimeEntryRow(
                        startTime = breakNumber,
                        endTime = breakOutTime,
                        onTimeChange = onOutTimeChange,
                        onClick = onOutClick,
                        allowEmpty = allowOutEmpty,
                        isEnabled = isEnabled,
                        isActive = isActive
                    )

                    AnimatedVisibility(
                        visible = (reminder.secondBreakClockOutTimeEdited != null || reminder.secondBreakOutAdminTime != null)
                    ) {
                        ScheduleRowsContent(reminder, allowEmpty, 6).invoke(this)
                    }
                }
            }
        }
    }
}
