/*
 * Holds one dated timesheet entry as an immutable value. It carries flags for the kind of day and
 * for AM and PM leave in pending, approved and taken states, hour totals as HoursMinutes, and the
 * clock-in, clock-out and up to three break punches. Each punch is kept as parallel strings: the
 * recorded time, a rounded time, a user edit with remarks, and an admin edit with remarks and the
 * editor's name, plus coordinates, picture references and remarks. Times are plain Strings, so no
 * format or ordering between them is enforced here. The class declares no behaviour of its own;
 * every value comes in through the constructor, and a changed entry is made with copy.
 */
package com.lordazo.features.core.domain.model

import com.lordazo.features.staffcore.domain.model.BreakTimeComputation
import com.lordazo.features.staffcore.domain.model.HoursMinutes

/**
 * Because this is a data class, the generated equals, hashCode, toString and copy cover every
 * constructor property, including the private leaveIds and approved lists and the isChecked flag,
 * so copy(isChecked = true) gives an instance that is not equal to the original. The two private
 * lists have no public getter. incentive and rating default to null and isChecked to false, but
 * they come before required parameters (approved, managerStatus), so a caller who omits them must
 * pass the later arguments by name. The boolean day flags are separate fields, and nothing here
 * keeps them mutually exclusive.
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
    val isTakenPmLeave: Boolean,

    private val leaveIds: List<String>,

    val status: String,
    val totalWorkHours: HoursMinutes,
    val totalWorkHoursWithoutExtension: HoursMinutes,
    val breakHours: HoursMinutes,
    val normalWorkHours: HoursMinutes,
    val otHoursTotal: HoursMinutes,

    // Client / Assignment
    val clientName: String,
    val clientLogo: String,
    val associateName: String,
    val role: String,
    val timesheetId: String,
    val assignmentId: String,
    val costCenter: String,
    val costCenterName: String,
    val remarks: String,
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

    // Clock times
    val clockInTime: String,
    val clockInTimeRounded: String,
    val clockOutTime: String,
    val clockOutTimeRounded: String,
    val originalClockOutTime: String,

    // Coordinates
    val clockInLat: Double,
    val clockInLng: Double,
    val clockOutLat: Double,
    val clockOutLng: Double,
    val breakInLat: Double,
    val breakInLng: Double,
    val breakOutLat: Double,
    val breakOutLng: Double,

    // Images
    val clockInPicture: String,
    val clockOutPicture: String,
    val breakClockInPictureUrl: String,
    val breakClockOutPictureUrl: String,
    val breakClockInPictureUrl2: String,
    val breakClockOutPictureUrl2: String,
    val breakClockInPictureUrl3: String,
    val breakClockOutPictureUrl3: String,

    // Edits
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

    // Admin edits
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

    val rejectionRemarks: String,
    val publicHolidayName: String,

    // Remarks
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
    val statutoryCountry: String,

    // Nested objects
    val breakTimeComputation: BreakTimeComputation,
    val shift: Shift,
    val message: String,
    val errorId: String,
    val approvedExtensionConfig: ApprovedExtension,
    val approvedByName: String,
    val approvedExtension: String,

    // Time Off In Lieu
    val useTimeOffInLieu: Boolean,
    val claimTimeOffInLieu: Boolean,
    val durationTimeOffInLieu: Double,
    val claimedTimeOffInLieuDuration: HoursMinutes,

    // Rating & Approved
    val timesheetRating: TimesheetRating,
    val incentive: Double? = null,
    val rating: Double? = null,
    private val approved: List<TimesheetApproved>,

    val isChecked: Boolean = false,
    val managerStatus: String,
) {
}
