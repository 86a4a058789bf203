/*
 * Builds one timesheet row. It turns a Timesheet into display texts: the worked and break
 * durations, the start and end clock times, a break range, and a manager-status label with its
 * colour. It hands these texts and the callbacks to TimesheetItemContent2 inside a
 * ConstraintLayout. Durations and times are only worked out once clockOutTime is set; until then
 * both durations show the no-data text and every time text stays empty. Each shown time is picked
 * by priority: the admin edit first, then the employee's edit, then the stored value. A formatting
 * failure leaves just that text empty.
 */
package app.timesheet.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayout
import app.roster.options.RosterFormOptions
import app.types.RequestStatus
import app.ui.dialog.DateTimeUtils
import app.ui.theme.AppColors
import app.util2.CommonHelpers
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.R as Res
import kotlin.jvm.internal.Ref

@Composable
public fun TimesheetItem(
    showDate: Boolean = false,
    timesheet: Timesheet,
    onRowClick: (Timesheet) -> Unit,
    onGiveReview: (Timesheet) -> Unit,
    onEdit: (Timesheet) -> Unit,
    onToggleSelection: (Timesheet) -> Unit
) {
    var totalHours = CommonHelpers.getStringResource(Res.string.no_data)
    var breakHours = CommonHelpers.getStringResource(Res.string.no_data)

    val managerStatus: String
    val backgroundColor: Color
    // Only an exact match with the PENDING or APPROVED value gets its own label and colour; any
    // other status, including an empty string, is shown as rejected with the rejected colour.
    when {
        timesheet.managerStatus == RequestStatus.PENDING.value -> {
            managerStatus = CommonHelpers.getStringResource(Res.string.employee_status_pending)
            backgroundColor = AppColors.pendingStatusColor
        }
        timesheet.managerStatus == RequestStatus.APPROVED.value -> {
            managerStatus = CommonHelpers.getStringResource(Res.string.approved)
            backgroundColor = AppColors.approvedStatusColor
        }
        else -> {
            managerStatus = CommonHelpers.getStringResource(Res.string.rejected)
            backgroundColor = AppColors.rejectedStatusColor
        }
    }

    var timesheetStartTimeFormatted = ""
    var timesheetEndTimeFormatted = ""
    var timesheetBreakTimeFormatted = ""
    // Fixed row weight handed on as a float (78f); it is never derived from the content.
    val cardHeight = 78
    if (timesheet.clockOutTime.isNotEmpty()) {
        // With an approved extension the total leaves out the extended time, which fits the end
        // time taken below from originalClockOutTime. Example: 8 hours and 5 minutes print as "08H
        // 05M", and hours of 100 or more print all their digits.
        totalHours = if (timesheet.approvedExtension.isNotEmpty()) {
            "%02dH %02dM".format(timesheet.totalWorkHoursWithoutExtension.hours, timesheet.totalWorkHoursWithoutExtension.minutes)
        } else {
            "%02dH %02dM".format(timesheet.totalWorkHours.hours, timesheet.totalWorkHours.minutes)
        }

        breakHours = "%02dH %02dM".format(timesheet.breakHours.hours, timesheet.breakHours.minutes)
        // Each time is formatted in its own try block, so one bad value blanks only its own text
        // while the others still show.
        try {
            timesheetStartTimeFormatted = DateTimeUtils.formatIsoDateTimeOrDefault(
                when {
                    timesheet.clockInEditedAdmin.isNotEmpty() -> timesheet.clockInEditedAdmin
                    timesheet.clockInTimeEdited.isNotEmpty() -> timesheet.clockInTimeEdited
                    else -> timesheet.clockInTimeRounded
                }, RosterFormOptions.getCurrentDateFormatted()
            )
        } catch (e: Exception) {
            timesheetStartTimeFormatted = ""
        }
        try {
            timesheetEndTimeFormatted = DateTimeUtils.formatIsoDateTimeOrDefault(
                when {
                    timesheet.clockOutEditedAdmin.isNotEmpty() -> timesheet.clockOutEditedAdmin
                    timesheet.clockOutTimeEdited.isNotEmpty() -> timesheet.clockOutTimeEdited
                    else -> if(timesheet.approvedExtension.isNotEmpty()) {
                        timesheet.originalClockOutTime
                    }else {
                        timesheet.clockOutTimeRounded
                    }
                }, RosterFormOptions.getCurrentDateFormatted()
            )
        } catch (e: Exception) {
            timesheetEndTimeFormatted = ""
        }

        // display the break time only if both values are available
        val breakInTimeValue = when {
            // The break start always comes from the first break: the admin edit, then the employee
            // edit, then the rounded value.
            timesheet.breakInEditedAdmin.isNotEmpty() -> timesheet.breakInEditedAdmin
            timesheet.breakClockInTimeEdited.isNotEmpty() -> timesheet.breakClockInTimeEdited
            else -> timesheet.breakClockInRounded
        }
        // The break end comes from the last break that has data, checked third, then second, then
        // first. Within a break the admin edit beats the employee edit, and for the second and
        // third breaks a non-empty raw clock-out time selects its rounded value. So with two
        // breaks the range runs from the first break's start to the second break's end.
        val breakOutTimeValue = when {
            timesheet.breakOutEditedAdmin3.isNotEmpty() -> timesheet.breakOutEditedAdmin3
            timesheet.breakClockOutTimeEdited3.isNotEmpty() -> timesheet.breakClockOutTimeEdited3
            timesheet.breakClockOutTime3.isNotEmpty() -> timesheet.breakClockOutRounded3
            timesheet.breakOutEditedAdmin2.isNotEmpty() -> timesheet.breakOutEditedAdmin2
            timesheet.breakClockOutTimeEdited2.isNotEmpty() -> timesheet.breakClockOutTimeEdited2
            timesheet.breakClockOutTime2.isNotEmpty() -> timesheet.breakClockOutRounded2
            timesheet.breakOutEditedAdmin.isNotEmpty() -> timesheet.breakOutEditedAdmin
            timesheet.breakClockOutTimeEdited.isNotEmpty() -> timesheet.breakClockOutTimeEdited
            else -> timesheet.breakClockOutRounded
        }

        var breakInTimeFormatted = ""
        var breakOutTimeFormatted = ""
        // An empty source is not formatted, so its text stays empty and no range is built below.
        if (breakInTimeValue.isNotEmpty()) {
            try {
                breakInTimeFormatted = DateTimeUtils.formatIsoDateTimeOrDefault(breakInTimeValue, RosterFormOptions.getCurrentDateFormatted())
            } catch (e: Exception) {
                breakInTimeFormatted = ""
            }
        }
        if (breakOutTimeValue.isNotEmpty()) {
            try {
                breakOutTimeFormatted = DateTimeUtils.formatIsoDateTimeOrDefault(breakOutTimeValue, RosterFormOptions.getCurrentDateFormatted())
            } catch (e: Exception) {
                breakOutTimeFormatted = ""
            }
        }

        // The range needs both ends; if either is missing or failed to format, the break range
        // text is empty.
        val breakTimeDisplay = if (breakInTimeFormatted.isNotEmpty() && breakOutTimeFormatted.isNotEmpty()) {
            "(${breakInTimeFormatted} to ${breakOutTimeFormatted})"
        } else {
            ""
        }

        timesheetBreakTimeFormatted = breakTimeDisplay
    }

    // Taps are enabled only for GPS timesheets; for any other timesheet onRowClick never fires,
    // and it is used nowhere else in this function.
    val parentModifier = Modifier
        .fillMaxWidth()
        .clickable(enabled = timesheet.isGpsTimesheet) {
            onRowClick(timesheet)
        }

    ConstraintLayout(modifier = parentModifier) {
        // The texts are handed on in this order: the total, the start and end times, the break
        // hours and the break range.
        TimesheetItemContent2(
            layoutScope = this,
            timesheet = timesheet,
            showDate = showDate,
            onToggleSelection = onToggleSelection,
            rowWeight = cardHeight.toFloat(),
            startDate = ref(totalHours),
            startTime = ref(timesheetStartTimeFormatted),
            endTime = ref(timesheetEndTimeFormatted),
            breakLabelStart = ref(breakHours),
            breakLabelEnd = ref(timesheetBreakTimeFormatted),
            backgroundColor = backgroundColor,
            footerText = managerStatus,
            onEdit = onEdit,
            onReview = onGiveReview
        ).composeContent()
    }
}

/** A text in the holder that the row's content reads while composing. */
private fun ref(value: String): Ref.ObjectRef<String> = Ref.ObjectRef<String>().apply { element = value }
