/*
 * Builds the rows of a timesheet edit screen: clock-in, clock-out, each break's in and out times,
 * the break duration and a total-duration menu. In every time row one nullable admin field drives
 * three choices: the string template that frames the time, the remarks state that fills the
 * remarks template, and whether the row can be tapped, so the three always agree. The composables
 * keep no state of their own and recompose from the view model's fields. Taps only forward to a
 * view model click method, and the duration rows turn stored indexes into option text from
 * RosterFormOptions.
 */
package app.schedule.ui

import com.lordazo.R

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.roster.options.RosterFormOptions
import app.staff.ui.TimesheetViewModel
import app.ui.dialog.DateTimeUtils
import app.util.MenuItemRow
import app.util2.CommonHelpers
import java.time.LocalTime

/** Clock-in row: admin time if set, otherwise the edited time, otherwise now. */
@Composable
fun ScheduleRowsContent(state: TimesheetViewModel, isEditingEnabled: Boolean) {
    // Clock-in remarks come from clockInAdminRemarksState when an admin time exists and from
    // clockInRemarksEditedState otherwise. With neither an admin nor an edited time,
    // LocalTime.now() is read during composition, so the shown time is that of the latest
    // recomposition and does not advance by itself.
    BreakTimeRow(
        title1 = null,
        startTimeValue = CommonHelpers.getStringResource(
            if (state.clockInAdminTime != null) R.string.select_admin_time else R.string.select_time
        ).format(
            DateTimeUtils.formatLocalTime(
                state.clockInAdminTime ?: state.clockInTimeEdited ?: LocalTime.now(),
                RosterFormOptions.currentDateFormatted
            )
        ),
        startRemarksValue = CommonHelpers.getStringResource(
            if (state.clockInAdminTime != null) R.string.admin_time_remarks else R.string.time_remarks
        ).format(if (state.clockInAdminTime != null) state.clockInAdminRemarksState.value else state.clockInRemarksEditedState.value),
        isClickable = isEditingEnabled && state.clockInAdminTime == null,     // locked after admin action
        onActionClick = { state.onClockInRemarksClick() }
    )
}

/** Third break-in row: admin time if set, otherwise the edited time, otherwise now. */
@Composable
internal fun ThirdBreakInRow(state: TimesheetViewModel, isEditingEnabled: Boolean) {
    // Pairs thirdBreakInAdminTime with thirdBreakInAdminRemarksState, and
    // thirdBreakClockInTimeEdited with thirdBreakClockInRemarksState. A tap while editing is
    // enabled and no admin time is set calls onThirdBreakClockInTimeClick.
    BreakTimeRow(
        title1 = null,
        startTimeValue = CommonHelpers.getStringResource(
            if (state.thirdBreakInAdminTime != null) R.string.select_admin_time else R.string.select_time
        ).format(
            DateTimeUtils.formatLocalTime(
                state.thirdBreakInAdminTime ?: state.thirdBreakClockInTimeEdited ?: LocalTime.now(),
                RosterFormOptions.currentDateFormatted
            )
        ),
        startRemarksValue = CommonHelpers.getStringResource(
            if (state.thirdBreakInAdminTime != null) R.string.admin_time_remarks else R.string.time_remarks
        ).format(if (state.thirdBreakInAdminTime != null) state.thirdBreakInAdminRemarksState.value else state.thirdBreakClockInRemarksState.value),
        isClickable = isEditingEnabled && state.thirdBreakInAdminTime == null,   // locked after admin action
        onActionClick = { state.onThirdBreakClockInTimeClick() }
    )
}

/** Third break-out row: admin time if set, otherwise the edited time, otherwise now. */
@Composable
internal fun ThirdBreakOutRow(state: TimesheetViewModel, isEditingEnabled: Boolean) {
    // Mirrors the third break-in row on the out side. thirdBreakOutAdminTime decides the template,
    // the remarks source (thirdBreakOutAdminRemarksState or thirdBreakClockOutRemarksState) and
    // clickability, and taps reach onThirdBreakClockOutTimeClick.
    BreakTimeRow(
        title1 = null,
        startTimeValue = CommonHelpers.getStringResource(
            if (state.thirdBreakOutAdminTime != null) R.string.select_admin_time else R.string.select_time
        ).format(
            DateTimeUtils.formatLocalTime(
                state.thirdBreakOutAdminTime ?: state.thirdBreakClockOutTimeEdited ?: LocalTime.now(),
                RosterFormOptions.currentDateFormatted
            )
        ),
        startRemarksValue = CommonHelpers.getStringResource(
            if (state.thirdBreakOutAdminTime != null) R.string.admin_time_remarks else R.string.time_remarks
        ).format(if (state.thirdBreakOutAdminTime != null) state.thirdBreakOutAdminRemarksState.value else state.thirdBreakClockOutRemarksState.value),
        isClickable = isEditingEnabled && state.thirdBreakOutAdminTime == null,   // locked after admin action
        onActionClick = { state.onThirdBreakClockOutTimeClick() }
    )
}

/** Break-in row: admin time if set, otherwise the edited time, otherwise now. */
@Composable
internal fun BreakInRow(state: TimesheetViewModel, isEditingEnabled: Boolean) {
    // First break-in row. Without an admin time the remarks come from
    // breakClockInRemarksEditedState, and a tap calls onBreakClockInTimeClick.
    BreakTimeRow(
        title1 = null,
        startTimeValue = CommonHelpers.getStringResource(
            if (state.breakInAdminTime != null) R.string.select_admin_time else R.string.select_time
        ).format(
            DateTimeUtils.formatLocalTime(
                state.breakInAdminTime ?: state.breakClockInTimeEdited ?: LocalTime.now(),
                RosterFormOptions.currentDateFormatted
            )
        ),
        startRemarksValue = CommonHelpers.getStringResource(
            if (state.breakInAdminTime != null) R.string.admin_time_remarks else R.string.time_remarks
        ).format(if (state.breakInAdminTime != null) state.breakInAdminRemarksState.value else state.breakClockInRemarksEditedState.value),
        isClickable = isEditingEnabled && state.breakInAdminTime == null,   // locked after admin action
        onActionClick = { state.onBreakClockInTimeClick() }
    )
}

/** Break-out row: admin time if set, otherwise the edited time, otherwise now. */
@Composable
internal fun BreakOutRow(state: TimesheetViewModel, isEditingEnabled: Boolean) {
    // First break-out row. breakOutAdminTime chooses between breakOutAdminRemarksState and
    // breakClockOutRemarksState, and the edited time comes from breakClockOutTimeEdited.
    BreakTimeRow(
        title1 = null,
        startTimeValue = CommonHelpers.getStringResource(
            if (state.breakOutAdminTime != null) R.string.select_admin_time else R.string.select_time
        ).format(
            DateTimeUtils.formatLocalTime(
                state.breakOutAdminTime ?: state.breakClockOutTimeEdited ?: LocalTime.now(),
                RosterFormOptions.currentDateFormatted
            )
        ),
        startRemarksValue = CommonHelpers.getStringResource(
            if (state.breakOutAdminTime != null) R.string.admin_time_remarks else R.string.time_remarks
        ).format(if (state.breakOutAdminTime != null) state.breakOutAdminRemarksState.value else state.breakClockOutRemarksState.value),
        isClickable = isEditingEnabled && state.breakOutAdminTime == null,  // locked after admin action
        onActionClick = { state.onBreakClockOutTimeClick() }
    )
}

/** Second break-in row: admin time if set, otherwise the edited time, otherwise now. */
@Composable
internal fun SecondBreakInRow(state: TimesheetViewModel, isEditingEnabled: Boolean) {
    // Second break-in row. secondBreakInAdminTime alone decides the template, the remarks source
    // and clickability, and taps call onSecondBreakClockInTimeClick.
    BreakTimeRow(
        title1 = null,
        startTimeValue = CommonHelpers.getStringResource(
            if (state.secondBreakInAdminTime != null) R.string.select_admin_time else R.string.select_time
        ).format(
            DateTimeUtils.formatLocalTime(
                state.secondBreakInAdminTime ?: state.secondBreakClockInTimeEdited ?: LocalTime.now(),
                RosterFormOptions.currentDateFormatted
            )
        ),
        startRemarksValue = CommonHelpers.getStringResource(
            if (state.secondBreakInAdminTime != null) R.string.admin_time_remarks else R.string.time_remarks
        ).format(if (state.secondBreakInAdminTime != null) state.secondBreakInAdminRemarksState.value else state.secondBreakClockInRemarksState.value),
        isClickable = isEditingEnabled && state.secondBreakInAdminTime == null,   // locked after admin action
        onActionClick = { state.onSecondBreakClockInTimeClick() }
    )
}

/** Second break-out row: admin time if set, otherwise the edited time, otherwise now. */
@Composable
internal fun SecondBreakOutRow(state: TimesheetViewModel, isEditingEnabled: Boolean) {
    // Second break-out row. It falls back from secondBreakOutAdminTime to
    // secondBreakClockOutTimeEdited, pairs each with its own remarks state, and taps call
    // onSecondBreakClockOutTimeClick.
    BreakTimeRow(
        title1 = null,
        startTimeValue = CommonHelpers.getStringResource(
            if (state.secondBreakOutAdminTime != null) R.string.select_admin_time else R.string.select_time
        ).format(
            DateTimeUtils.formatLocalTime(
                state.secondBreakOutAdminTime ?: state.secondBreakClockOutTimeEdited ?: LocalTime.now(),
                RosterFormOptions.currentDateFormatted
            )
        ),
        startRemarksValue = CommonHelpers.getStringResource(
            if (state.secondBreakOutAdminTime != null) R.string.admin_time_remarks else R.string.time_remarks
        ).format(if (state.secondBreakOutAdminTime != null) state.secondBreakOutAdminRemarksState.value else state.secondBreakClockOutRemarksState.value),
        isClickable = isEditingEnabled && state.secondBreakOutAdminTime == null,   // locked after admin action
        onActionClick = { state.onSecondBreakClockOutTimeClick() }
    )
}

/** Break duration row; the last duration option takes its text from the minute options. */
@Composable
internal fun BreakDurationRow(state: TimesheetViewModel, isEditingEnabled: Boolean) {
    // Turns the employee's edited duration index into text. A null index shows durations[0], and
    // any index below the last shows that breakDurations entry. The last index instead takes its
    // text from minuteDurationOptions. Example: with four durations, index 1 shows durations[1],
    // while index 3 shows the minute option at the fallback index.
    val currentIdx = state.breakDurationEditedIndex
    val durations = RosterFormOptions.breakDurations
    val last = durations.size - 1
    val currentText = if (currentIdx == null || currentIdx != last) {
        durations[state.breakDurationEditedIndex ?: 0]
    } else {
        // A null fallback index reads the first minute option. A non-null one must lie within
        // minuteDurationOptions.
        val minIdx = RosterFormOptions.minuteDurationOptions
        minIdx[state.breakDurationEditedFallbackIndexState.value ?: 0]
    }
    // The admin index goes through the same steps, with breakDurationEditedAdminFallbackIndexState
    // supplying the minute option when the index points at the last duration.
    val otherIdx = state.breakDurationEditedAdminIndex
    val otherText = if (otherIdx == null || otherIdx != durations.size - 1) {
        durations[state.breakDurationEditedAdminIndex ?: 0]
    } else {
        val minIdx = RosterFormOptions.minuteDurationOptions
        minIdx[state.breakDurationEditedAdminFallbackIndexState.value ?: 0]
    }
    // A non-null breakDurationEditedAdminIndex switches the row to the admin template, the admin
    // text and breakDurationRemarksAdminState, and makes the row untappable. Otherwise the
    // employee's text and breakDurationRemarksState show, and a tap calls onBreakDurationClick.
    BreakTimeRow(
        title1 = null,
        startTimeValue = CommonHelpers.getStringResource(
            if (state.breakDurationEditedAdminIndex != null) R.string.select_admin_time else R.string.select_time
        ).format(if (state.breakDurationEditedAdminIndex != null) otherText else currentText),
        startRemarksValue = CommonHelpers.getStringResource(
            if (state.breakDurationEditedAdminIndex != null) R.string.admin_time_remarks else R.string.time_remarks
        ).format(if (state.breakDurationEditedAdminIndex != null) state.breakDurationRemarksAdminState.value else state.breakDurationRemarksState.value),
        isClickable = isEditingEnabled && state.breakDurationEditedAdminIndex == null,
        onActionClick = { state.onBreakDurationClick() }
    )
}

/** Total duration menu, picking from the minute duration options. */
@Composable
internal fun TotalDurationMenu(state: TimesheetViewModel, isEditingEnabled: Boolean) {
    // The subtitle indexes minuteDurationOptions with breakDurationFallbackIndexState.intValue, so
    // that value must stay within the options' range. Reading it here makes the menu recompose
    // when it changes. Whatever MenuItemRow reports as selected is passed straight to
    // onTotalDurationSelected, and isEnabled turns the menu off when editing is disabled.
    MenuItemRow(
        title = CommonHelpers.getStringResource(R.string.total_duration),
        subtitle = RosterFormOptions.minuteDurationOptions[state.breakDurationFallbackIndexState.intValue],
        items = RosterFormOptions.minuteDurationOptions,
        modifier = Modifier.padding(top = 10.dp).height(55.dp).fillMaxWidth(),
        dropdownModifier = Modifier.fillMaxWidth(0.92f),
        onSelected = { state.onTotalDurationSelected(it) },
        isEnabled = isEditingEnabled
    )
}

/** Clock-out row: admin time if set, otherwise the edited time, otherwise now. */
@Composable
internal fun startTimeRemarks(state: TimesheetViewModel, isEditingEnabled: Boolean) {
    // Clock-out row under the name startTimeRemarks. It reads clockOutAdminTime,
    // clockOutTimeEdited and the clock-out remarks states, and taps call onClockOutRemarksClick,
    // the counterpart of the clock-in row.
    BreakTimeRow(
        title1 = null,
        startTimeValue = CommonHelpers.getStringResource(
            if (state.clockOutAdminTime != null) R.string.select_admin_time else R.string.select_time
        ).format(
            DateTimeUtils.formatLocalTime(
                state.clockOutAdminTime ?: state.clockOutTimeEdited ?: LocalTime.now(),
                RosterFormOptions.currentDateFormatted
            )
        ),
        startRemarksValue = CommonHelpers.getStringResource(
            if (state.clockOutAdminTime != null) R.string.admin_time_remarks else R.string.time_remarks
        ).format(if (state.clockOutAdminTime != null) state.clockOutAdminRemarksState.value else state.clockOutRemarksEditedState.value),
        isClickable = isEditingEnabled && state.clockOutAdminTime == null,     // locked after admin action
        onActionClick = { state.onClockOutRemarksClick() }
    )
}
