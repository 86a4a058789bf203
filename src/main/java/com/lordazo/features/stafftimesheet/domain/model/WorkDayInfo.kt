/*
 * Condenses one date's timesheets into day-level flags, a holiday name, a leave id and Android
 * string resource ids. Each property is computed once, in declaration order, when the object is
 * built. The per-timesheet any and filter checks come first. The combined flags and the two
 * description choices then read those earlier results.
 */
package com.lordazo.features.stafftimesheet.domain.model

import com.lordazo.R
import com.lordazo.features.core.domain.model.Timesheet

data class WorkDayInfo(
    val date: String,
    val timesheets: List<Timesheet>
) {
    val clockedTimesheets = timesheets.filter {
        it.hasClocked
    }

    val hasClockedTimesheets = timesheets.any {
        it.hasClocked
    }

    /**
     * Half-day flags match a timesheet with either the AM or the PM leave flag set, so a full-day
     * leave also sets them.
     */
    val hasHalfDayPendingLeave = timesheets.any {
        it.isPendingAmLeave || it.isPendingPmLeave
    }

    val hasHalfDayApprovedLeave = timesheets.any {
        it.isApprovedAmLeave || it.isApprovedPmLeave
    }

    val hasHalfDayTakenLeave = timesheets.any {
        it.isTakenAmLeave || it.isTakenPmLeave
    }

    /**
     * Full-day flags need both halves on the same timesheet. AM leave on one timesheet and PM
     * leave on another sets only the half-day flag.
     */
    val hasPendingLeave = timesheets.any {
        it.isPendingAmLeave && it.isPendingPmLeave
    }

    val hasApprovedLeave = timesheets.any {
        it.isApprovedAmLeave && it.isApprovedPmLeave
    }

    val hasTakenLeave = timesheets.any {
        it.isTakenAmLeave && it.isTakenPmLeave
    }

    /**
     * Reads properties declared above it, and Kotlin runs initializers top to bottom, so moving
     * this line above them would read false.
     */
    val hasLeave = hasHalfDayTakenLeave || hasHalfDayApprovedLeave || hasHalfDayPendingLeave
            || hasPendingLeave || hasApprovedLeave || hasTakenLeave

    val isRestDay = timesheets.any {
        it.isRestDay
    }
    val isPublicHoliday = timesheets.any {
        it.isPublicHoliday
    }
    /**
     * The two flags may come from different timesheets of the same day.
     */
    val isPublicHolidayAndRestDay = isPublicHoliday && isRestDay
    val isNonWorkingDay = timesheets.any {
        it.isNonWorkingDay
    }
    val hasHoliday = isRestDay || isPublicHoliday || isNonWorkingDay

    val publicHolidayName = timesheets.firstOrNull {
        it.isPublicHoliday
    }?.publicHolidayName ?: ""

    /**
     * Full-day cases are tested first because they also satisfy the half-day checks. For example,
     * a timesheet with both halves pending picks txt_leave_2_pending rather than
     * txt_leave_1_pending.
     */
    val leaveEventDescription = when {
        hasPendingLeave -> R.string.txt_leave_2_pending
        hasApprovedLeave -> R.string.txt_leave_approved
        hasTakenLeave -> R.string.txt_leave_2_taken
        hasHalfDayPendingLeave -> R.string.txt_leave_1_pending
        hasHalfDayApprovedLeave -> R.string.txt_leave_1_approved
        else -> R.string.txt_leave_1_taken
    }

    /**
     * The combined case must come before isPublicHoliday, which is also true whenever the combined
     * case is.
     */
    val holidayEventDescription = when {
        isPublicHolidayAndRestDay -> R.string.txt_public_holiday_and_rest_day
        isPublicHoliday -> R.string.txt_public_holiday
        isRestDay -> R.string.txt_rest_day
        else -> R.string.txt_no_holiday
    }

    /**
     * Takes the first id of the first timesheet whose leaveIds is non-empty, or null when no
     * timesheet has any.
     */
    val leaveId = timesheets.firstOrNull {
        it.leaveIds.isNotEmpty()
    }?.leaveIds?.firstOrNull()
}
