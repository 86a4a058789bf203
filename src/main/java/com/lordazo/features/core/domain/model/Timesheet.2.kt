/*
 * Holds one day's timesheet record: the kind of day, leave state, clock-in, clock-out and up to
 * three breaks, each with raw, rounded, employee-edited and admin-edited values, plus coordinates,
 * pictures and remarks. The init block reads the constructor values once and sets four summary
 * flags, which only it can write. isSelected and isUndecided are read from status and isChecked on
 * every access. getTotalHours and the two irregular-time checks are lambdas that recompute on each
 * call. shiftStartTime and shiftEndTime are built once at construction from shift.
 */
package com.lordazo.features.core.domain.model

import com.lordazo.features.staffcore.domain.model.BreakTimeComputation
import com.lordazo.features.staffcore.domain.model.HoursMinutes
import app.ui.dialog.DateTimeUtils
import java.util.TimeZone

/**
 * As a data class, equals, hashCode, toString and copy use only the constructor parameters, so the
 * flags and shift times in the body are left out of equality. copy() runs the constructor and init
 * again, so these derived values are rebuilt from the copied fields, and any value assigned to
 * shiftEndTime after construction is not carried over.
 */
data class Timesheet(
    val id: String,
    val date: String = "",
    val isNormalWorkingDay: Boolean = false,
    val isRestDay: Boolean = false,
    val isNonWorkingDay: Boolean = false,
    val isPublicHoliday: Boolean = false,
    val isPendingAmLeave: Boolean = false,
    val isPendingPmLeave: Boolean = false,
    val isApprovedAmLeave: Boolean = false,
    val isApprovedPmLeave: Boolean = false,
    val isTakenAmLeave: Boolean = false,
    val isTakenPmLeave: Boolean = false,
    val leaveIds: MutableList<String> = mutableListOf(),
    val status: String = "",
    val totalWorkHours: HoursMinutes = HoursMinutes(0, 0),
    val totalWorkHoursWithoutExtension: HoursMinutes = HoursMinutes(0, 0),
    val breakHours: HoursMinutes = HoursMinutes(0, 0),
    val normalWorkHours: HoursMinutes = HoursMinutes(0, 0),
    val otHoursTotal: HoursMinutes = HoursMinutes(0, 0),
    val clientName: String = "",
    val clientLogo: String = "",
    val associateName: String = "",
    val role: String = "",
    val timesheetId: String = "",
    val assignmentId: String = "",
    val costCenter: String = "",
    val costCenterName: String = "",
    val remarks: String = "",
    val breakDuration: String = "00:00",
    val breakClockInTime: String = "",
    val breakClockInRounded: String = "",
    val breakClockOutTime: String = "",
    val breakClockOutRounded: String = "",
    val breakClockInTime2: String = "",
    val breakClockInRounded2: String = "",
    val breakClockOutTime2: String = "",
    val breakClockOutRounded2: String = "",
    val breakClockInTime3: String = "",
    val breakClockInRounded3: String = "",
    val breakClockOutTime3: String = "",
    val breakClockOutRounded3: String = "",
    val clockInTime: String = "",
    val clockInTimeRounded: String = "",
    val clockOutTime: String = "",
    val clockOutTimeRounded: String = "",
    val originalClockOutTime: String = "",
    val clockInLat: Double = 0.0,
    val clockInLng: Double = 0.0,
    val clockOutLat: Double = 0.0,
    val clockOutLng: Double = 0.0,
    val breakInLat: Double = 0.0,
    val breakInLng: Double = 0.0,
    val breakOutLat: Double = 0.0,
    val breakOutLng: Double = 0.0,
    val clockInPicture: String = "",
    val clockOutPicture: String = "",
    val breakClockInPictureUrl: String = "",
    val breakClockOutPictureUrl: String = "",
    val breakClockInPictureUrl2: String = "",
    val breakClockOutPictureUrl2: String = "",
    val breakClockInPictureUrl3: String = "",
    val breakClockOutPictureUrl3: String = "",
    val clockInTimeEdited: String = "",
    val clockInTimeEditedRemarks: String = "",
    val clockOutTimeEdited: String = "",
    val clockOutTimeEditedRemarks: String = "",
    val breakClockInTimeEdited: String = "",
    val breakClockInTimeEditedRemarks: String = "",
    val breakClockOutTimeEdited: String = "",
    val breakClockOutTimeEditedRemarks: String = "",
    val breakClockInTimeEdited2: String = "",
    val breakClockInTimeEditedRemarks2: String = "",
    val breakClockOutTimeEdited2: String = "",
    val breakClockOutTimeEditedRemarks2: String = "",
    val breakClockInTimeEdited3: String = "",
    val breakClockInTimeEditedRemarks3: String = "",
    val breakClockOutTimeEdited3: String = "",
    val breakClockOutTimeEditedRemarks3: String = "",
    val breakDurationEdited: String = "",
    val breakDurationRemarks: String = "",
    val clockInEditedAdmin: String = "",
    val clockInEditedRemarksAdmin: String = "",
    val clockInEditedRemarksAdminBy: String = "",
    val clockOutEditedAdmin: String = "",
    val clockOutEditedRemarksAdmin: String = "",
    val clockOutEditedRemarksAdminBy: String = "",
    val breakDurationEditedAdmin: String = "",
    val breakDurationRemarksAdmin: String = "",
    val breakDurationRemarksAdminBy: String = "",
    val breakInEditedAdmin: String = "",
    val breakInEditedRemarksAdmin: String = "",
    val breakInEditedRemarksAdminBy: String = "",
    val breakOutEditedAdmin: String = "",
    val breakOutEditedRemarksAdmin: String = "",
    val breakOutEditedRemarksAdminBy: String = "",
    val breakInEditedAdmin2: String = "",
    val breakInEditedRemarksAdmin2: String = "",
    val breakInEditedRemarksAdmin2By: String = "",
    val breakOutEditedAdmin2: String = "",
    val breakOutEditedRemarksAdmin2: String = "",
    val breakOutEditedRemarksAdmin2By: String = "",
    val breakInEditedAdmin3: String = "",
    val breakInEditedRemarksAdmin3: String = "",
    val breakInEditedRemarksAdmin3By: String = "",
    val breakOutEditedAdmin3: String = "",
    val breakOutEditedRemarksAdmin3: String = "",
    val breakOutEditedRemarksAdmin3By: String = "",
    val rejectionRemarks: String = "",
    val publicHolidayName: String = "",
    val clockInRemarks: String = "",
    val clockOutRemarks: String = "",
    val breakInRemarks: String = "",
    val breakOutRemarks: String = "",
    val breakInLat2: Double = 0.0,
    val breakInLng2: Double = 0.0,
    val breakInRemarks2: String = "",
    val breakOutLat2: Double = 0.0,
    val breakOutLng2: Double = 0.0,
    val breakOutRemarks2: String = "",
    val breakInLat3: Double = 0.0,
    val breakInLng3: Double = 0.0,
    val breakInRemarks3: String = "",
    val breakOutLat3: Double = 0.0,
    val breakOutLng3: Double = 0.0,
    val breakOutRemarks3: String = "",
    private val allowUserEdit: Boolean = false,
    val statutoryCountry: String = "",
    val breakTimeComputation: BreakTimeComputation,
    val shift: Shift,
    val message: String = "",
    val errorId: String = "",
    val approvedExtensionConfig: ApprovedExtension,
    val approvedByName: String = "",
    val approvedExtension: String = "",
    val useTimeOffInLieu: Boolean = false,
    val claimTimeOffInLieu: Boolean = false,
    val durationTimeOffInLieu: Double = 0.0,
    val claimedTimeOffInLieuDuration: HoursMinutes = HoursMinutes(0, 0),
    val timesheetRating: TimesheetRating,
    var incentive: Double? = null,
    var rating: Double? = null,
    val approved: List<TimesheetApproved>,
    private var isChecked: Boolean = false,
    private var managerStatus: String = ""
) {

    // The flags have private setters and are assigned only in init; every value they read is a
    // val, so they stay fixed for the life of the object.
    var isEdited: Boolean = false
        private set
    var hasClocked: Boolean = false
        private set
    var isGpsTimesheet: Boolean = false
        private set
    var hasRemarks: Boolean = false
        private set

    init {
        // True if any employee or admin edit is present for clock-in, clock-out or any of the
        // three break-in/break-out pairs, or if breakDurationEdited is set;
        // breakDurationEditedAdmin is not part of the check.
        isEdited = clockInTimeEdited.isNotEmpty() || clockInEditedAdmin.isNotEmpty()
                || clockOutTimeEdited.isNotEmpty() || clockOutEditedAdmin.isNotEmpty()
                || breakClockInTimeEdited.isNotEmpty() || breakInEditedAdmin.isNotEmpty()
                || breakClockOutTimeEdited.isNotEmpty() || breakOutEditedAdmin.isNotEmpty()
                || breakClockInTimeEdited2.isNotEmpty() || breakInEditedAdmin2.isNotEmpty()
                || breakClockOutTimeEdited2.isNotEmpty() || breakOutEditedAdmin2.isNotEmpty()
                || breakClockInTimeEdited3.isNotEmpty() || breakInEditedAdmin3.isNotEmpty()
                || breakClockOutTimeEdited3.isNotEmpty() || breakOutEditedAdmin3.isNotEmpty()
                || breakDurationEdited.isNotEmpty()


        // Either time is enough, so a record with only a clock-out still counts as clocked.
        hasClocked = clockInTime.isNotEmpty() || clockOutTime.isNotEmpty()
        // Only the clock-in coordinates are checked, and both must be non-zero; a latitude or
        // longitude of exactly 0.0 counts as absent, and clock-out and break coordinates play no
        // part.
        isGpsTimesheet =
            (clockInLat != 0.0 && clockInLng != 0.0)

        // Checks the general remarks plus the plain, employee-edited and admin remark for
        // clock-in, clock-out and each break pair; the fields ending in By are not checked.
        hasRemarks = remarks.isNotEmpty() ||

                clockInRemarks.isNotEmpty() ||
                clockInTimeEditedRemarks.isNotEmpty() ||
                clockInEditedRemarksAdmin.isNotEmpty() ||
                clockOutRemarks.isNotEmpty() ||
                clockOutTimeEditedRemarks.isNotEmpty() ||
                clockOutEditedRemarksAdmin.isNotEmpty() ||

                breakInRemarks.isNotEmpty() ||
                breakClockInTimeEditedRemarks.isNotEmpty() ||
                breakInEditedRemarksAdmin.isNotEmpty() ||
                breakOutRemarks.isNotEmpty() ||
                breakClockOutTimeEditedRemarks.isNotEmpty() ||
                breakOutEditedRemarksAdmin.isNotEmpty() ||

                breakInRemarks2.isNotEmpty() ||
                breakClockInTimeEditedRemarks2.isNotEmpty() ||
                breakInEditedRemarksAdmin2.isNotEmpty() ||
                breakOutRemarks2.isNotEmpty() ||
                breakClockOutTimeEditedRemarks2.isNotEmpty() ||
                breakOutEditedRemarksAdmin2.isNotEmpty() ||

                breakInRemarks3.isNotEmpty() ||
                breakClockInTimeEditedRemarks3.isNotEmpty() ||
                breakInEditedRemarksAdmin3.isNotEmpty() ||
                breakOutRemarks3.isNotEmpty() ||
                breakClockOutTimeEditedRemarks3.isNotEmpty() ||
                breakOutEditedRemarksAdmin3.isNotEmpty()
    }

    // Returns a formatted duration string, chosen by the kind of day, and recomputes it each time
    // it is invoked.
    val getTotalHours: () -> String = {
        if (!totalWorkHours.isEmpty) {
            // Normal days show totalWorkHours; rest or non-working days show breakHours instead.
            // For example, isRestDay true, totalWorkHours 8:00 and breakHours 1:00 gives
            // breakHours.hours(). The outer test still looks at totalWorkHours, so a rest day with
            // an empty total returns "00:00" even if breakHours is set.
            if (isRestDay.not() && isNonWorkingDay.not()) {
                totalWorkHours.hours()
            } else {
                breakHours.hours()
            }
        } else {
            "00:00"
        }
    }

    // Any status other than "0" counts as selected, including the default empty string; status "0"
    // is selected only when isChecked is true.
    val isSelected: Boolean
        get() = status != "0" || isChecked

    // Only the exact status "2" counts as undecided.
    val isUndecided: Boolean
        get() = status == "2"

    // Shift times are parsed and re-formatted in a fixed time zone
    val shiftStartTime: String = if (shift.startHour.isEmpty() && shift.startAmPm.isEmpty()) {
        ""
    } else {
        // Runs when at least one of startHour and startAmPm is non-empty. The joined "startHour
        // startAmPm" text is parsed and formatted with the same "hh:mm a" pattern, so the result
        // has the same layout as the input, with the value as read by the parser.
        DateTimeUtils.formatLocalTime(
            DateTimeUtils.parseLocalTime(shift.startHour + " " + shift.startAmPm, "hh:mm a", TimeZone.getTimeZone("Asia/Shanghai")),
            "hh:mm a"
        )
    }

    // Built the same way as shiftStartTime, but declared var with a public setter, so callers can
    // replace it after construction.
    var shiftEndTime: String = if (shift.endHour.isEmpty() && shift.endAmPm.isEmpty()) {
        ""
    } else {
        DateTimeUtils.formatLocalTime(
            DateTimeUtils.parseLocalTime(shift.endHour + " " + shift.endAmPm, "hh:mm a", TimeZone.getTimeZone("Asia/Shanghai")),
            "hh:mm a"
        )
    }

    // Returns approvedByName as it is, with no label added.
    val approvedByNameWithLabel: String
        get() = approvedByName

    // Returns approvedExtension as it is, with no label added.
    val approvedExtensionWithLabel: String
        get() = approvedExtension

    // True as soon as the approved list holds at least one entry.
    val hasApproved: Boolean
        get() = approved.isNotEmpty()

    // True when the clock-in is strictly later than the shift start. It needs startHour, startAmPm
    // and clockInTime to be non-empty; otherwise it returns false without parsing.
    val hasIrregularStartTime: () -> Boolean = {
        if (shift.startHour.isNotEmpty() && shift.startAmPm.isNotEmpty() && clockInTime.isNotEmpty()) {
            // Both values are pinned to today's date, not the record's date field, so only the
            // time of day is compared.
            val nowDate = DateTimeUtils.getCurrentDate()
            // clockInTime is read as 24-hour "HH:mm"; ":00" is appended to fill the seconds the
            // pattern needs. For example, clock-in "09:05" against shift "09:00 AM" gives true,
            // and "09:00" against the same shift gives false.
            val one = DateTimeUtils.parseLocalTime("${clockInTime}:00 $nowDate", "HH:mm:ss yyyy-MM-dd")
            val two = DateTimeUtils.parseLocalTime("${shift.startHour} ${shift.startAmPm} $nowDate", "hh:mm a yyyy-MM-dd")
            one > two
        } else {
            false
        }
    }

    // True when the clock-out is strictly earlier than the shift end, with the same non-empty
    // preconditions and same-day pinning as the start check.
    val hasIrregularEndTime: () -> Boolean = {
        if (shift.endHour.isNotEmpty() && shift.endAmPm.isNotEmpty() && clockOutTime.isNotEmpty()) {
            val nowDate = DateTimeUtils.getCurrentDate()
            // Uses the raw clockOutTime, not the rounded or edited value. Because both sides share
            // one date, a clock-out of "01:00" against a shift end of "11:00 PM" compares 01:00
            // with 23:00 and returns true.
            val one = DateTimeUtils.parseLocalTime("${clockOutTime}:00 $nowDate", "HH:mm:ss yyyy-MM-dd")
            val two = DateTimeUtils.parseLocalTime("${shift.endHour} ${shift.endAmPm} $nowDate", "hh:mm a yyyy-MM-dd")
            one < two
        } else {
            false
        }
    }
}
