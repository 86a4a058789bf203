package com.lordazo.features.core.domain.model

import com.lordazo.features.staffcore.domain.model.BreakTimeComputation
import com.lordazo.features.staffcore.domain.model.HoursMinutes

// Stored data about a staff member's day, covering attendance, leave status, hours,
// clock and break times, locations, remarks and approval.
data class Timesheet(
    private val id: String,
    private val date: String,
    private val isNormalWorkingDay: Boolean,
    private val isRestDay: Boolean,
    private val isNonWorkingDay: Boolean,
    private val isPublicHoliday: Boolean,

    private val isPendingAmLeave: Boolean,
    private val isPendingPmLeave: Boolean,
    private val isApprovedAmLeave: Boolean,
    private val isApprovedPmLeave: Boolean,
    private val isTakenAmLeave: Boolean,
    private val isTakenPmLeave: Boolean,
    private val leaveIds: List<String>,

    private val status: String,

    private val totalWorkHours: HoursMinutes,
    private val totalWorkHoursWithoutExtension: HoursMinutes,
    private val breakHours: HoursMinutes,
    private val normalWorkHours: HoursMinutes,
    private val otHoursTotal: HoursMinutes,

    private val clientName: String,
    private val clientLogo: String,
    private val associateName: String,
    private val role: String,

    private val timesheetId: String,
    private val assignmentId: String,
    private val costCenter: String,
    private val costCenterName: String,

    private val remarks: String,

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

    // CLOCK IN / OUT TIMINGS
    private val clockInTime: String,
    private val clockInTimeRounded: String,
    private val clockOutTime: String,
    private val clockOutTimeRounded: String,
    private val originalClockOutTime: String,

    // TIMESHEET LOCATION
    private val clockInLat: Double,
    private val clockInLng: Double,
    private val clockOutLat: Double,
    private val clockOutLng: Double,

    private val breakInLat: Double,
    private val breakInLng: Double,
    private val breakOutLat: Double,
    private val breakOutLng: Double,

    // IMAGE OF CLOCK IN/OUT
    private val clockInPicture: String,
    private val clockOutPicture: String,

    private val breakClockInPictureUrl: String,
    private val breakClockOutPictureUrl: String,
    private val breakClockInPictureUrl2: String,
    private val breakClockOutPictureUrl2: String,
    private val breakClockInPictureUrl3: String,
    private val breakClockOutPictureUrl3: String,

    // TIME EDITED BY WORKER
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

    // TIME EDITED BY ADMIN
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
    private val statutoryCountry: String,
    private val breakTimeComputation: BreakTimeComputation?,
    private val shift: Shift?,
    private val message: String,
    private val errorId: String,
    private val approvedExtensionConfig: ApprovedExtension?,
    private val approvedByName: String,
    private val approvedExtension: String,
    private val useTimeOffInLieu: Boolean,
    private val claimTimeOffInLieu: Boolean,
    private val durationTimeOffInLieu: Double,
    private val claimedTimeOffInLieuDuration: HoursMinutes?,
    private val timesheetRating: TimesheetRating?,
    private var incentive: Double?,
    private var rating: Double?,
    private val approved: List<TimesheetApproved>?,
    private var isChecked: Boolean,
    private var managerStatus: String,
    private val isEdited: Boolean,

    private val hasClocked: Boolean,
    private val isGpsTimesheet: Boolean,
    private val hasRemarks: Boolean,
    private val getTotalHours: () -> HoursMinutes,
    private var shiftStartTime: String,
    private var shiftEndTime: String,
    private val hasIrregularStartTime: () -> Boolean,
    private val hasIrregularEndTime: () -> Boolean
)
