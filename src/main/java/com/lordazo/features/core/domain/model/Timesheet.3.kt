/*
 * Holds one timesheet day: clock-in/out plus up to three break pairs, each with raw, rounded,
 * staff-edited and admin-edited times, locations, pictures and remarks, along with approval,
 * time-off-in-lieu and rating data. Derived lambdas add up worked hours and flag clock times that
 * differ from the shift times. The shift times are mutable body properties that default to empty,
 * which turns the irregularity checks off. Equality compares only status, rating and irregularity
 * fields, not identity, and the two review predicates decide whether a rating can be given or
 * shown.
 */
package com.lordazo.features.core.domain.model

import app.types.RequestStatus
import types.TimesheetStatus
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.staffcore.domain.model.BreakTimeComputation
import com.lordazo.features.staffcore.domain.model.HoursMinutes

/**
 * Because equals and hashCode are written out below, the data-class versions of them are not
 * generated; copy() still is, but it only carries constructor properties, so shiftStartTime and
 * shiftEndTime go back to empty on a copy.
 */
data class Timesheet(
    val id: String,
    val date: String,
    val status: String,
    val breakHours: HoursMinutes? = null,
    val normalWorkHours: HoursMinutes,
    val otHoursTotal: HoursMinutes,
    val clientName: String,
    val clientLogo: String,
    val associateName: String,
    val assignmentId: String,
    val costCenter: String,
    val costCenterName: String,
    val hasRemarks: Boolean,
    val breakDuration: String,
    val breakClockInTime: String,
    val breakClockInRounded: String,
    val breakClockOutTime: String,
    val breakClockOutRounded: String,
    val breakClockInTime2: String,
    val breakClockInRounded2: String,
    val breakClockOutTime2: String,
    val breakClockOutRounded2: String,
    val breakClockInTime3: String,
    val breakClockInRounded3: String,
    val breakClockOutTime3: String,
    val breakClockOutRounded3: String,
    val clockInTime: String,
    val clockInTimeRounded: String,
    val clockOutTime: String,
    val originalClockOutTime: String? = null,
    val clockOutTimeRounded: String,
    val clockInLat: Double,
    val clockInLng: Double,
    val clockOutLat: Double,
    val clockOutLng: Double,
    val breakInLat: Double,
    val breakInLng: Double,
    val breakOutLat: Double,
    val breakOutLng: Double,
    val clockInPicture: String,
    val clockOutPicture: String,
    val breakClockInPictureUrl: String,
    val breakClockOutPictureUrl: String,
    val breakClockInPictureUrl2: String,
    val breakClockOutPictureUrl2: String,
    val breakClockInPictureUrl3: String,
    val breakClockOutPictureUrl3: String,
    val clockInTimeEdited: String,
    val clockInTimeEditedRemarks: String,
    val clockOutTimeEdited: String,
    val clockOutTimeEditedRemarks: String,
    val breakClockInTimeEdited: String,
    val breakClockInTimeEditedRemarks: String,
    val breakClockOutTimeEdited: String,
    val breakClockOutTimeEditedRemarks: String,
    val breakClockInTimeEdited2: String,
    val breakClockInTimeEditedRemarks2: String,
    val breakClockOutTimeEdited2: String,
    val breakClockOutTimeEditedRemarks2: String,
    val breakClockInTimeEdited3: String,
    val breakClockInTimeEditedRemarks3: String,
    val breakClockOutTimeEdited3: String,
    val breakClockOutTimeEditedRemarks3: String,
    val breakDurationEdited: String,
    val breakDurationRemarks: String,
    val clockInEditedAdmin: String,
    val clockInEditedRemarksAdmin: String,
    val clockInEditedRemarksAdminBy: String,
    val clockOutEditedAdmin: String,
    val clockOutEditedRemarksAdmin: String,
    val clockOutEditedRemarksAdminBy: String,
    val breakDurationEditedAdmin: String,
    val breakDurationRemarksAdmin: String,
    val breakDurationRemarksAdminBy: String,
    val breakInEditedAdmin: String,
    val breakInEditedRemarksAdmin: String,
    val breakInEditedRemarksAdminBy: String,
    val breakOutEditedAdmin: String,
    val breakOutEditedRemarksAdmin: String,
    val breakOutEditedRemarksAdminBy: String,
    val breakInEditedAdmin2: String,
    val breakInEditedRemarksAdmin2: String,
    val breakInEditedRemarksAdmin2By: String,
    val breakOutEditedAdmin2: String,
    val breakOutEditedRemarksAdmin2: String,
    val breakOutEditedRemarksAdmin2By: String,
    val breakInEditedAdmin3: String,
    val breakInEditedRemarksAdmin3: String,
    val breakInEditedRemarksAdmin3By: String,
    val breakOutEditedAdmin3: String,
    val breakOutEditedRemarksAdmin3: String,
    val breakOutEditedRemarksAdmin3By: String,
    val clockInRemarks: String,
    val clockOutRemarks: String,
    val breakInRemarks: String,
    val breakOutRemarks: String,
    val breakInLat2: Double,
    val breakInLng2: Double,
    val breakInRemarks2: String,
    val breakOutLat2: Double,
    val breakOutLng2: Double,
    val breakOutRemarks2: String,
    val breakInLat3: Double,
    val breakInLng3: Double,
    val breakInRemarks3: String,
    val breakOutLat3: Double,
    val breakOutLng3: Double,
    val breakOutRemarks3: String,
    val allowUserEdit: Boolean,
    val breakTimeComputation: BreakTimeComputation,
    val errorId: String? = null,
    val message: String? = null,
    val approvedExtensionConfig: ApprovedExtension? = null,
    val approvedByName: String? = null,
    val approvedExtension: String? = null,
    val claimTimeOffInLieu: Boolean,
    val durationTimeOffInLieu: Double,
    val leaveIds: List<String>? = null,
    val rejectionRemarks: String,
    val claimedTimeOffInLieuDuration: HoursMinutes? = null,
    val publicHolidayName: String,
    val timesheetRating: TimesheetRating,
    var incentive: Double? = null,
    var rating: Double? = null,
    val approved: List<TimesheetApproved>? = null,
    var managerStatus: String? = null,
    val hasClocked: Boolean,
) {
    // Converts both durations to minutes, adds them, then splits the sum back into hours and
    // minutes, so a minutes overflow carries into hours: 7h50 normal plus 1h20 overtime is 470 +
    // 80 = 550 minutes, which becomes 9h10. It is a lambda property and is called as
    // getTotalHours().
    val getTotalHours: () -> HoursMinutes = {
        val normalWorkHoursInMinutes = normalWorkHours.hours * 60 + normalWorkHours.minutes
        val totalMinutes = normalWorkHoursInMinutes + otHoursTotal.hours * 60 + otHoursTotal.minutes
        val totalHours = totalMinutes / 60
        val minutes = totalMinutes - totalHours * 60
        HoursMinutes(totalHours, minutes)
    }

    // Compared as text against the clock-in time formatted with "hh:mm a", so it must be in that
    // exact form (for example "09:00 AM"). Left empty, hasIrregularStartTime always returns false.
    var shiftStartTime: String = ""

    // Same format rule as shiftStartTime, checked against the clock-out time; empty means the end
    // time is never flagged.
    var shiftEndTime: String = ""

    // Irregular when the edited (or else rounded) clock-in time differs from the shift start
    val hasIrregularStartTime: () -> Boolean = {
        shiftStartTime.isNotEmpty() && DateTimeUtils.formatIsoDateTimeOrDefault(
            isoString = clockInTimeEdited.ifEmpty { clockInTimeRounded },
            pattern = "hh:mm a"
        ) != shiftStartTime
    }

    // Irregular when the edited (or else rounded) clock-out time differs from the shift end
    val hasIrregularEndTime: () -> Boolean = {
        shiftEndTime.isNotEmpty() && DateTimeUtils.formatIsoDateTimeOrDefault(
            isoString = clockOutTimeEdited.ifEmpty { clockOutTimeRounded },
            pattern = "hh:mm a"
        ) != shiftEndTime
    }

    // Two records with different ids or clock times count as equal if these fields match. The
    // irregularity flags depend on the mutable shift times, and rating, incentive and
    // managerStatus are vars, so the result can change after construction.
    override fun equals(other: Any?): Boolean {
        if (other is Timesheet) {
            return this.status == other.status &&
                    this.managerStatus == other.managerStatus &&
                    this.date == other.date &&
                    this.errorId == other.errorId &&
                    this.hasIrregularStartTime() == other.hasIrregularStartTime() &&
                    this.hasIrregularEndTime() == other.hasIrregularEndTime() &&
                    this.timesheetRating.showRatingToStaff == other.timesheetRating.showRatingToStaff &&
                    this.rating == other.rating &&
                    this.incentive == other.incentive
        }
        // Any non-Timesheet, including null, is unequal.
        return false
    }

    // Uses only immutable fields that equals also compares, so equal timesheets hash alike.
    override fun hashCode(): Int {
        // Leaves out the var fields and the shift-dependent flags so the hash stays stable while
        // those change; equal objects still share a hash because status, date and errorId are all
        // part of equals.
        var result = status.hashCode()
        result = 31 * result + date.hashCode()
        // A null errorId adds 0, so null and absent errors hash alike.
        result = 31 * result + (errorId?.hashCode() ?: 0)
        return result
    }

    // Allowed only after the manager status matches the approved value, ignoring case; at least
    // one of rating or incentive must be enabled, and neither may have been given yet. Once either
    // is set, this turns false.
    fun canGiveReview() =
        this.managerStatus.equals(RequestStatus.APPROVED.value, ignoreCase = true) &&
                (this.timesheetRating.allowTimesheetRating || this.timesheetRating.allowIncentives) &&
                rating == null && incentive == null

    // Unlike canGiveReview, this checks status rather than managerStatus, and it needs at least
    // one of rating or incentive to be present. For an approved record with the staff flag on, the
    // two predicates are therefore never true together.
    fun canShowPerformanceReviewInStaffEdit() =
        this.timesheetRating.showRatingToStaff &&
                this.status.equals(TimesheetStatus.APPROVED.value, ignoreCase = true) &&
                (rating != null || incentive != null)
}
