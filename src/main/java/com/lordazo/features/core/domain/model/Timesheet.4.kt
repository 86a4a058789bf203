/*
 * Models one day's timesheet record: the kind of day, its leave states, work-hour totals, and
 * clock and break times in raw, rounded, user-edited and admin-edited forms, plus GPS points,
 * photos and remarks for each. Most fields are private, so other code reads them only through the
 * public vals and the query methods below. Three parallel sets of break fields, with suffixes
 * none, 2 and 3, feed hasFirstBreak, hasSecondBreak and hasThirdBreak, which apply the same
 * presence test to each set.
 */
package com.lordazo.features.core.domain.model

import com.lordazo.features.staffcore.domain.model.HoursMinutes

/**
 * Being a data class, equals, hashCode, copy and toString are generated from every constructor
 * parameter, private ones included. So two records that differ only in, for example, a break photo
 * URL or an admin remark are not equal.
 */
data class Timesheet(
    val id: String,
    val date: String,
    val isNormalWorkingDay: Boolean,
    val isRestDay: Boolean,
    val isNonWorkingDay: Boolean,
    val isPublicHoliday: Boolean,
    val isPendingAmLeave: Boolean,
    val isPendingPmLeave: Boolean,
    val isApprovedAmLeave: Boolean,
    val isApprovedPmLeave: Boolean,
    val isTakenAmLeave: Boolean,
    private val isTakenPmLeave: Boolean,
    private val leaveIds: List<String>,
    val status: String,
    val totalWorkHours: HoursMinutes,
    val totalWorkHoursWithoutExtension: HoursMinutes,
    private val breakHours: HoursMinutes,
    private val normalWorkHours: HoursMinutes,
    private val otHoursTotal: HoursMinutes,
    private val clientName: String,
    private val clientLogo: String,
    private val associateName: String,
    val role: String,
    val timesheetId: String,
    private val assignmentId: String,
    private val costCenter: String,
    private val costCenterName: String,
    val remarks: String,
    private val breakDuration: String,
    private val breakClockInTime: String,
    private val breakClockInRounded: String,
    private val breakClockOutTime: String,
    private val breakClockOutRounded: String,
    private val breakClockInTime2: String,
    private val breakClockInRounded2: String,
    private val breakClockOutTime2: String,
    private val breakClockOutRounded2: String,
    private val breakClockInTime3: String,
    private val breakClockInRounded3: String,
    private val breakClockOutTime3: String,
    private val breakClockOutRounded3: String,
    private val clockInTime: String,
    private val clockInTimeRounded: String,
    private val clockOutTime: String,
    private val clockOutTimeRounded: String,
    private val originalClockOutTime: String,
    private val clockInLat: Double,
    private val clockInLng: Double,
    private val clockOutLat: Double,
    private val clockOutLng: Double,
    private val breakInLat: Double,
    private val breakInLng: Double,
    private val breakOutLat: Double,
    private val breakOutLng: Double,
    private val clockInPicture: String,
    private val clockOutPicture: String,
    private val breakClockInPictureUrl: String,
    private val breakClockOutPictureUrl: String,
    private val breakClockInPictureUrl2: String,
    private val breakClockOutPictureUrl2: String,
    private val breakClockInPictureUrl3: String,
    private val breakClockOutPictureUrl3: String,
    private val clockInTimeEdited: String,
    private val clockInTimeEditedRemarks: String,
    private val clockOutTimeEdited: String,
    private val clockOutTimeEditedRemarks: String,
    private val breakClockInTimeEdited: String,
    private val breakClockInTimeEditedRemarks: String,
    private val breakClockOutTimeEdited: String,
    private val breakClockOutTimeEditedRemarks: String,
    private val breakClockInTimeEdited2: String,
    private val breakClockInTimeEditedRemarks2: String,
    private val breakClockOutTimeEdited2: String,
    private val breakClockOutTimeEditedRemarks2: String,
    private val breakClockInTimeEdited3: String,
    private val breakClockInTimeEditedRemarks3: String,
    private val breakClockOutTimeEdited3: String,
    private val breakClockOutTimeEditedRemarks3: String,
    private val breakDurationEdited: String,
    private val breakDurationRemarks: String,
    private val clockInEditedAdmin: String,
    private val clockInEditedRemarksAdmin: String,
    private val clockInEditedRemarksAdminBy: String,
    private val clockOutEditedAdmin: String,
    private val clockOutEditedRemarksAdmin: String,
    private val clockOutEditedRemarksAdminBy: String,
    private val breakDurationEditedAdmin: String,
    private val breakDurationRemarksAdmin: String,
    private val breakDurationRemarksAdminBy: String,
    private val breakInEditedAdmin: String,
    private val breakInEditedRemarksAdmin: String,
    private val breakInEditedRemarksAdminBy: String,
    private val breakOutEditedAdmin: String,
    private val breakOutEditedRemarksAdmin: String,
    private val breakOutEditedRemarksAdminBy: String,
    private val breakInEditedAdmin2: String,
    private val breakInEditedRemarksAdmin2: String,
    private val breakInEditedRemarksAdmin2By: String,
    private val breakOutEditedAdmin2: String,
    private val breakOutEditedRemarksAdmin2: String,
    private val breakOutEditedRemarksAdmin2By: String,
    private val breakInEditedAdmin3: String,
    private val breakInEditedRemarksAdmin3: String,
    private val breakInEditedRemarksAdmin3By: String,
    private val breakOutEditedAdmin3: String,
    private val breakOutEditedRemarksAdmin3: String,
    private val breakOutEditedRemarksAdmin3By: String,
    private val rejectionRemarks: String,
    private val publicHolidayName: String,
    private val clockInRemarks: String,
    private val clockOutRemarks: String,
    private val breakInRemarks: String,
    private val breakOutRemarks: String,
    private val breakInLat2: Double,
    private val breakInLng2: Double,
    private val breakInRemarks2: String,
    private val breakOutLat2: Double,
    private val breakOutLng2: Double,
    private val breakOutRemarks2: String,
    private val breakInLat3: Double,
    private val breakInLng3: Double,
    private val breakInRemarks3: String,
    private val breakOutLat3: Double,
    private val breakOutLng3: Double,
    private val breakOutRemarks3: String,
    private val allowUserEdit: Boolean,
    val statutoryCountry: String,
    private val breakTimeComputation: BreakTimeComputation,
    val shift: Shift,
    private val message: String,
    private val errorId: String,
    private val approvedExtensionConfig: ApprovedExtension,
    private val approvedByName: String,
    private val approvedExtension: String,
    val useTimeOffInLieu: Boolean,
    private val claimTimeOffInLieu: Boolean,
    private val durationTimeOffInLieu: Double,
    private val claimedTimeOffInLieuDuration: HoursMinutes,
    val timesheetRating: TimesheetRating,
    private var incentive: Double?,
    private var rating: Double?,
    private val approved: List<TimesheetApproved>,
    private var isChecked: Boolean,
    private var managerStatus: String
) {

    // Declared in the class body rather than the constructor, so it is left out of the generated
    // equals, hashCode, copy and toString, and copy cannot set it.
    private val isGpsTimesheet: Boolean = false

    // Like isGpsTimesheet, this body property plays no part in the generated data class members.
    private val isEdited: Boolean = false

    // The property is private, so this function is the only way for outside code to read it.
    fun isGpsTimesheet(): Boolean = isGpsTimesheet

    fun isEdited(): Boolean = isEdited

    // isChecked is a constructor var, so its current value takes part in equals and hashCode.
    fun isChecked(): Boolean {
        return isChecked
    }

    // A break counts only when both its start and its end have a time, whether admin-edited,
    // user-edited or rounded.
    fun hasFirstBreak(): Boolean {
        // Each side uses OR, so any one non-empty source is enough. For example,
        // breakInEditedAdmin "12:00" with breakClockOutRounded "13:00" and all else empty gives
        // true. A start with no end of any kind gives false. Only emptiness is checked and the
        // text is never parsed, so a string holding just a space still counts as a time.
        return (breakInEditedAdmin.isNotEmpty() || breakClockInTimeEdited.isNotEmpty()
                || breakClockInRounded.isNotEmpty()) && (breakOutEditedAdmin.isNotEmpty()
                || breakClockOutTimeEdited.isNotEmpty() || breakClockOutRounded.isNotEmpty())
    }

    // Same test on the second set of break fields. It does not depend on hasFirstBreak, so a
    // second break can be reported while the first is absent.
    fun hasSecondBreak(): Boolean {
        return (breakInEditedAdmin2.isNotEmpty() || breakClockInTimeEdited2.isNotEmpty()
                || breakClockInRounded2.isNotEmpty()) && (breakOutEditedAdmin2.isNotEmpty()
                || breakClockOutTimeEdited2.isNotEmpty() || breakClockOutRounded2.isNotEmpty())
    }

    // Same test again on the third set. As with the second, it is independent of the other two
    // breaks.
    fun hasThirdBreak(): Boolean {
        return (breakInEditedAdmin3.isNotEmpty() || breakClockInTimeEdited3.isNotEmpty()
                || breakClockInRounded3.isNotEmpty()) && (breakOutEditedAdmin3.isNotEmpty()
                || breakClockOutTimeEdited3.isNotEmpty() || breakClockOutRounded3.isNotEmpty())
    }

}
