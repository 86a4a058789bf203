/*
 * Holds one day's timesheet for one associate as a single value object. It brings together the
 * day-type and leave flags, the worked, break, normal and overtime totals as HoursMinutes, and the
 * clock-in and clock-out times. It also holds up to three break in/out pairs, each with raw and
 * rounded times, pictures, coordinates and remarks, plus the employee and admin edit values,
 * remarks and the "By" field for each admin edit. The class has no methods of its own. Other code
 * builds it in one constructor call, reads the public properties and changes only the four var
 * properties afterwards.
 */
package com.lordazo.features.core.domain.model

import com.lordazo.features.staffcore.domain.model.BreakTimeComputation
import com.lordazo.features.staffcore.domain.model.HoursMinutes

/**
 * Because this is a data class, equals, hashCode, toString and copy are generated over every
 * primary-constructor parameter, the private ones included, so two instances that differ only in a
 * hidden edit remark are not equal. Private vals have no getter outside the class, yet copy()
 * still takes and replaces them. Writing to incentive, rating, isChecked or managerStatus after
 * creation changes equality and the hash code, so an instance kept in a hash-based set or map
 * should not be changed in place. Only incentive and rating accept null, and only isChecked and
 * managerStatus have defaults, so callers may leave those two out.
 */
data class Timesheet(

    val id: String,
    val date: String,
    private val isNormalWorkingDay: Boolean,
    private val isRestDay: Boolean,
    private val isNonWorkingDay: Boolean,
    private val isPublicHoliday: Boolean,
    private val isPendingAmLeave: Boolean,
    private val isPendingPmLeave: Boolean,
    private val isApprovedAmLeave: Boolean,
    private val isApprovedPmLeave: Boolean,
    private val isTakenAmLeave: Boolean,
    val isTakenPmLeave: Boolean,
    val leaveIds: List<String>,
    val status: String,
    private val totalWorkHours: HoursMinutes,
    private val totalWorkHoursWithoutExtension: HoursMinutes,
    val breakHours: HoursMinutes,
    private val normalWorkHours: HoursMinutes,
    val otHoursTotal: HoursMinutes,
    val clientName: String,
    private val clientLogo: String,
    val associateName: String,
    private val role: String,
    val timesheetId: String,
    private val assignmentId: String,
    val costCenter: String,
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

    val clockInTime: String,
    private val clockInTimeRounded: String,

    val clockOutTime: String,
    val clockOutTimeRounded: String,

    private val originalClockOutTime: String,

    private val clockInLat: Double,
    private val clockInLng: Double,
    private val clockOutLat: Double,
    private val clockOutLng: Double,

    private val breakInLat: Double,
    private val breakInLng: Double,

    private val breakOutLat: Double,
    private val breakOutLng: Double,

    val clockInPicture: String,
    val clockOutPicture: String,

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

    val rejectionRemarks: String,
    val publicHolidayName: String,
    private val clockInRemarks: String,
    private val clockOutRemarks: String,
    private val breakInRemarks: String,
    private val breakOutRemarks: String,
    private val breakInLat2: Double,
    private val breakInLng2: Double,
    val breakInRemarks2: String,
    private val breakOutLat2: Double,
    private val breakOutLng2: Double,
    val breakOutRemarks2: String,
    private val breakInLat3: Double,
    private val breakInLng3: Double,
    private val breakInRemarks3: String,
    private val breakOutLat3: Double,
    private val breakOutLng3: Double,
    val breakOutRemarks3: String,
    val allowUserEdit: Boolean,
    val statutoryCountry: String,
    val breakTimeComputation: BreakTimeComputation,
    val shift: Shift,
    val message: String,
    val errorId: String,
    private val approvedExtensionConfig: ApprovedExtension,
    private val approvedByName: String,
    private val approvedExtension: String,
    val useTimeOffInLieu: Boolean,
    private val claimTimeOffInLieu: Boolean,
    private val durationTimeOffInLieu: Double,
    val claimedTimeOffInLieuDuration: HoursMinutes,
    val timesheetRating: TimesheetRating,
    var incentive: Double?,
    var rating: Double?,

    private val approved: List<TimesheetApproved>,

    var isChecked: Boolean = false,
    var managerStatus: String = ""
)
