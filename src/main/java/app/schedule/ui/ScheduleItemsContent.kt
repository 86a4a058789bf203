/*
 * Builds the break section of a timesheet edit form, showing up to three breaks according to
 * visibleCount. The first break's in and out rows are built inline here, each with a TimeEntryRow
 * and an animated ScheduleRowsContent detail block. The second and third breaks are handed to
 * ScheduleAnimatedContent by index, each preceded by a RepeatDayPickerContent. All rows read and
 * write the same StaffTimesheetEditViewModel, and the caller's enable, active and empty-value
 * flags pass through to every TimeEntryRow.
 */
package app.schedule.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.staff.ui.StaffTimesheetEditViewModel
import app.staff.ui.TimesheetFieldUpdater
import app.roster.options.RosterFormOptions
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * visibleCount sets how many breaks can appear: 0 or less shows none, and 3 or more shows all
 * three. items is passed only to the day pickers.
 */
class ScheduleItemsContent(
    private val visibleCount: Int,
    private val reminder: StaffTimesheetEditViewModel,
    private val allowEmpty: Boolean,
    private val onTimeChange: (LocalDateTime?) -> Unit,
    private val onClick: () -> Unit,
    private val isEnabled: Boolean,
    private val isActive: Boolean,
    private val items: List<LocalDate?>
) : @Composable AnimatedVisibilityScope.() -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {

        // Fills the full available width so the rows line up under one another.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth(1f)
        ) {
            // The first break's rows exist whenever at least one break is visible.
            if (visibleCount > 0) {
                // ===================================== Break In =====================================
                val breakInTime = reminder.breakClockInTime
                    ?.formatLocalTime(RosterFormOptions.getCurrentDateFormatted()) ?: "N/A"
                val translatedBreakIn = getStringResource(Res.string.break_)
                // The same rule as in ScheduleAnimatedContent applies: the row can be emptied only
                // when the caller allows it and no admin time exists.
                val allowBreakInEmpty = allowEmpty && reminder.breakInAdminTime == null
                val onInTimeChange = TimesheetFieldUpdater(reminder, StaffReminderFields.BREAK_IN_TIME)
                // Cached across recompositions and rebuilt only when the caller's onTimeChange or
                // onClick changes.
                val onInClick = remember(onTimeChange, onClick) {
                    FieldChangeCallback(onTimeChange, onClick, StaffReminderFields.BREAK_IN_TIME)
                }

                TimeEntryRow(
                    startTime = translatedBreakIn,
                    endTime = breakInTime,
                    onTimeChange = onInTimeChange,
                    onClick = onInClick,
                    allowEmpty = allowBreakInEmpty,
                    isEnabled = isEnabled,
                    isActive = isActive
                )

                AnimatedVisibility(
                    visible = (reminder.breakClockInTimeEdited != null || reminder.breakInAdminTime != null)
                ) {
                    // Detail index 3 belongs to the first break's in time, and 4 below to its out
                    // time.
                    ScheduleRowsContent(reminder, allowEmpty, 3).invoke(this)
                }

                // ===================================== Break Out =====================================
                val breakOutTime = reminder.breakClockOutTime
                    ?.formatLocalTime(RosterFormOptions.getCurrentDateFormatted()) ?: "N/A"
                val translatedBreakOut = getStringResource(Res.string.break_out)
                val allowBreakOutEmpty = allowEmpty && reminder.breakOutAdminTime == null
                val onOutTimeChange = TimesheetFieldUpdater(reminder, StaffReminderFields.BREAK_OUT_TIME)
                val onOutClick = remember(onTimeChange, onClick) {
                    FieldChangeCallback(onTimeChange, onClick, StaffReminderFields.BREAK_OUT_TIME)
                }

                TimeEntryRow(
                    startTime = translatedBreakOut,
                    endTime = breakOutTime,
                    onTimeChange = onOutTimeChange,
                    onClick = onOutClick,
                    allowEmpty = allowBreakOutEmpty,
                    isEnabled = isEnabled,
                    isActive = isActive
                )

                AnimatedVisibility(
                    visible = (reminder.breakClockOutTimeEdited != null || reminder.breakOutAdminTime != null)
                ) {
                    ScheduleRowsContent(reminder, allowEmpty, 4).invoke(this)
                }
            }

            // With visibleCount 2, the second break's picker and rows are composed, but the rows
            // still appear only once hasSecondBreak is true.
            if (visibleCount > 1) {
                // ===================================== Second Break =====================================
                AnimatedVisibility(
                    visible = !isActive
                ) {
                    // The picker is hidden while isActive is true, and index 1 is passed for the
                    // second break.
                    RepeatDayPickerContent(reminder, items, 1).invoke(this)
                }

                AnimatedVisibility(visible = reminder.hasSecondBreak) {
                    // Index 2 renders the second break's in time and 3 below its out time, and
                    // both rows share the same hasSecondBreak visibility.
                    ScheduleAnimatedContent(reminder, allowEmpty, onTimeChange, onClick, isEnabled, isActive, 2).invoke(this)
                }

                AnimatedVisibility(visible = reminder.hasSecondBreak) {
                    ScheduleAnimatedContent(reminder, allowEmpty, onTimeChange, onClick, isEnabled, isActive, 3).invoke(this)
                }

            }

            // The third break needs a visibleCount of at least 3.
            if (visibleCount > 2) {
                // ===================================== Third Break =====================================
                AnimatedVisibility(
                    visible = !isActive && reminder.hasSecondBreak
                ) {
                    // This picker also requires hasSecondBreak, so it appears only after a second
                    // break exists; it passes index 0.
                    RepeatDayPickerContent(reminder, items, 0).invoke(this)
                }

                AnimatedVisibility(visible = reminder.hasThirdBreak) {
                    // Indices 0 and 1 render the third break's in and out rows, both shown only
                    // while hasThirdBreak is true.
                    ScheduleAnimatedContent(reminder, allowEmpty, onTimeChange, onClick, isEnabled, isActive, 0).invoke(this)
                }

                AnimatedVisibility(visible = reminder.hasThirdBreak) {
                    ScheduleAnimatedContent(reminder, allowEmpty, onTimeChange, onClick, isEnabled, isActive, 1).invoke(this)
                }
            }
        }
    }
}
