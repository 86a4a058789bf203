/*
 * Holds one day's timesheet record as it arrives from JSON. Gson maps each key named in a
 * @SerializedName annotation onto the matching private constructor property, so the JSON keys, not
 * the Kotlin names, are the wire contract. Almost all state is private and read-only. Callers read
 * it through the leave-link flag and the error id, rating and incentive accessors, and can change
 * only rating, incentive, isChecked and managerStatus. Equality compares every property, while
 * hashing uses only id and date, so equal records always share a hash even after the mutable
 * fields change.
 */
package com.lordazo.features.core.domain.model

import com.google.gson.annotations.SerializedName
import com.lordazo.features.staffcore.domain.model.HoursMinutes
import java.io.Serializable

@Suppress("EqualsOrHashCode")
class Timesheet(
    @SerializedName("id")
    private val id: String,
    @SerializedName("date")
    private val date: String,
    @SerializedName("normalWorkingDay")
    private val isNormalWorkingDay: Boolean,
    @SerializedName("restDay")
    private val isRestDay: Boolean,
    @SerializedName("nonWorkingDay")
    private val isNonWorkingDay: Boolean,
    @SerializedName("publicHoliday")
    private val isPublicHoliday: Boolean,
    @SerializedName("isPendingAmLeave")
    private val isPendingAmLeave: Boolean,
    @SerializedName("isPendingPmLeave")
    private val isPendingPmLeave: Boolean,
    @SerializedName("isApprovedAmLeave")
    private val isApprovedAmLeave: Boolean,
    @SerializedName("isApprovedPmLeave")
    private val isApprovedPmLeave: Boolean,
    @SerializedName("isTakenAmLeave")
    private val isTakenAmLeave: Boolean,
    @SerializedName("isTakenPmLeave")
    private val isTakenPmLeave: Boolean,
    @SerializedName("leaveIds")
    private val leaveIds: List<String> = emptyList(),
    @SerializedName("status")
    private val status: String?,
    @SerializedName("totalWorkHours")
    private val totalWorkHours: HoursMinutes = HoursMinutes(),
    @SerializedName("totalWorkHoursWithoutExtension")
    private val totalWorkHoursWithoutExtension: HoursMinutes = HoursMinutes(),
    @SerializedName("breakHours")
    private val breakHours: HoursMinutes = HoursMinutes(),
    @SerializedName("normalWorkHours")
    private val normalWorkHours: HoursMinutes = HoursMinutes(),
    @SerializedName("otHoursTotal")
    private val otHoursTotal: HoursMinutes = HoursMinutes(),
    @SerializedName("clientName")
    private val clientName: String?,
    @SerializedName("clientLogo")
    private val clientLogo: String?,
    @SerializedName("associateName")
    private val associateName: String?,
    @SerializedName("role")
    private val role: String?,
    @SerializedName("timesheetId")
    private val timesheetId: String?,
    @SerializedName("assignmentId")
    private val assignmentId: String?,
    @SerializedName("costCenter")
    private val costCenter: String?,
    @SerializedName("costCenterName")
    private val costCenterName: String?,
    @SerializedName("remarks")
    private val remarks: String?,
    @SerializedName("breakDuration")
    private val breakDuration: String?,
    @SerializedName("breakClockInTime")
    private val breakClockInTime: String?,
    @SerializedName("breakClockInRounded")
    private val breakClockInRounded: String?,
    @SerializedName("breakClockOutTime")
    private val breakClockOutTime: String?,
    @SerializedName("breakClockOutRounded")
    private val breakClockOutRounded: String?,
    @SerializedName("breakClockInTime2")
    private val breakClockInTime2: String?,
    @SerializedName("breakClockInRounded2")
    private val breakClockInRounded2: String?,
    @SerializedName("breakClockOutTime2")
    private val breakClockOutTime2: String?,
    @SerializedName("breakClockOutRounded2")
    private val breakClockOutRounded2: String?,
    @SerializedName("breakClockInTime3")
    private val breakClockInTime3: String?,
    @SerializedName("breakClockInRounded3")
    private val breakClockInRounded3: String?,
    @SerializedName("breakClockOutTime3")
    private val breakClockOutTime3: String?,
    @SerializedName("breakClockOutRounded3")
    private val breakClockOutRounded3: String?,
    @SerializedName("clockInTime")
    private val clockInTime: String?,
    @SerializedName("clockInTimeRounded")
    private val clockInTimeRounded: String?,
    @SerializedName("clockOutTime")
    private val clockOutTime: String?,
    @SerializedName("clockOutTimeRounded")
    private val clockOutTimeRounded: String?,
    @SerializedName("originalClockOutTime")
    private val originalClockOutTime: String?,
    @SerializedName("clockInLat")
    private val clockInLat: Double,
    @SerializedName("clockInLng")
    private val clockInLng: Double,
    @SerializedName("clockOutLat")
    private val clockOutLat: Double,
    @SerializedName("clockOutLng")
    private val clockOutLng: Double,
    @SerializedName("breakInLat")
    private val breakInLat: Double,
    @SerializedName("breakInLng")
    private val breakInLng: Double,
    @SerializedName("breakOutLat")
    private val breakOutLat: Double,
    @SerializedName("breakOutLng")
    private val breakOutLng: Double,
    @SerializedName("clockInPicture")
    private val clockInPicture: String?,
    @SerializedName("clockOutPicture")
    private val clockOutPicture: String?,
    @SerializedName("breakClockInPictureUrl")
    private val breakClockInPictureUrl: String?,
    @SerializedName("breakClockOutPictureUrl")
    private val breakClockOutPictureUrl: String?,
    @SerializedName("breakClockInPictureUrl2")
    private val breakClockInPictureUrl2: String?,
    @SerializedName("breakClockOutPictureUrl2")
    private val breakClockOutPictureUrl2: String?,
    @SerializedName("breakClockInPictureUrl3")
    private val breakClockInPictureUrl3: String?,
    @SerializedName("breakClockOutPictureUrl3")
    private val breakClockOutPictureUrl3: String?,
    @SerializedName("clockInTimeEdited")
    private val clockInTimeEdited: String?,
    @SerializedName("clockInTimeEditedRemarks")
    private val clockInTimeEditedRemarks: String?,
    @SerializedName("clockOutTimeEdited")
    private val clockOutTimeEdited: String?,
    @SerializedName("clockOutTimeEditedRemarks")
    private val clockOutTimeEditedRemarks: String?,
    @SerializedName("breakClockInTimeEdited")
    private val breakClockInTimeEdited: String?,
    @SerializedName("breakClockInTimeEditedRemarks")
    private val breakClockInTimeEditedRemarks: String?,
    @SerializedName("breakClockOutTimeEdited")
    private val breakClockOutTimeEdited: String?,
    @SerializedName("breakClockOutTimeEditedRemarks")
    private val breakClockOutTimeEditedRemarks: String?,
    @SerializedName("breakClockInTimeEdited2")
    private val breakClockInTimeEdited2: String?,
    @SerializedName("breakClockInTimeEditedRemarks2")
    private val breakClockInTimeEditedRemarks2: String?,
    @SerializedName("breakClockOutTimeEdited2")
    private val breakClockOutTimeEdited2: String?,
    @SerializedName("breakClockOutTimeEditedRemarks2")
    private val breakClockOutTimeEditedRemarks2: String?,
    @SerializedName("breakClockInTimeEdited3")
    private val breakClockInTimeEdited3: String?,
    @SerializedName("breakClockInTimeEditedRemarks3")
    private val breakClockInTimeEditedRemarks3: String?,
    @SerializedName("breakClockOutTimeEdited3")
    private val breakClockOutTimeEdited3: String?,
    @SerializedName("breakClockOutTimeEditedRemarks3")
    private val breakClockOutTimeEditedRemarks3: String?,
    @SerializedName("breakDurationEdited")
    private val breakDurationEdited: String?,
    @SerializedName("breakDurationRemarks")
    private val breakDurationRemarks: String?,
    @SerializedName("clockInEditedAdmin")
    private val clockInEditedAdmin: String?,
    @SerializedName("clockInEditedRemarksAdmin")
    private val clockInEditedRemarksAdmin: String?,
    @SerializedName("clockInEditedRemarksAdminBy")
    private val clockInEditedRemarksAdminBy: String?,
    @SerializedName("clockOutEditedAdmin")
    private val clockOutEditedAdmin: String?,
    @SerializedName("clockOutEditedRemarksAdmin")
    private val clockOutEditedRemarksAdmin: String?,
    @SerializedName("clockOutEditedRemarksAdminBy")
    private val clockOutEditedRemarksAdminBy: String?,
    @SerializedName("breakDurationEditedAdmin")
    private val breakDurationEditedAdmin: String?,
    @SerializedName("breakDurationRemarksAdmin")
    private val breakDurationRemarksAdmin: String?,
    @SerializedName("breakDurationRemarksAdminBy")
    private val breakDurationRemarksAdminBy: String?,
    @SerializedName("breakInEditedAdmin")
    private val breakInEditedAdmin: String?,
    @SerializedName("breakInEditedRemarksAdmin")
    private val breakInEditedRemarksAdmin: String?,
    @SerializedName("breakInEditedRemarksAdminBy")
    private val breakInEditedRemarksAdminBy: String?,
    @SerializedName("breakOutEditedAdmin")
    private val breakOutEditedAdmin: String?,
    @SerializedName("breakOutEditedRemarksAdmin")
    private val breakOutEditedRemarksAdmin: String?,
    @SerializedName("breakOutEditedRemarksAdminBy")
    private val breakOutEditedRemarksAdminBy: String?,
    @SerializedName("breakInEditedAdmin2")
    private val breakInEditedAdmin2: String?,
    @SerializedName("breakInEditedRemarksAdmin2")
    private val breakInEditedRemarksAdmin2: String?,
    @SerializedName("breakInEditedRemarksAdmin2By")
    private val breakInEditedRemarksAdmin2By: String?,
    @SerializedName("breakOutEditedAdmin2")
    private val breakOutEditedAdmin2: String?,
    @SerializedName("breakOutEditedRemarksAdmin2")
    private val breakOutEditedRemarksAdmin2: String?,
    @SerializedName("breakOutEditedRemarksAdmin2By")
    private val breakOutEditedRemarksAdmin2By: String?,
    @SerializedName("breakInEditedAdmin3")
    private val breakInEditedAdmin3: String?,
    @SerializedName("breakInEditedRemarksAdmin3")
    private val breakInEditedRemarksAdmin3: String?,
    @SerializedName("breakInEditedRemarksAdmin3By")
    private val breakInEditedRemarksAdmin3By: String?,
    @SerializedName("breakOutEditedAdmin3")
    private val breakOutEditedAdmin3: String?,
    @SerializedName("breakOutEditedRemarksAdmin3")
    private val breakOutEditedRemarksAdmin3: String?,
    @SerializedName("breakOutEditedRemarksAdmin3By")
    private val breakOutEditedRemarksAdmin3By: String?,
    @SerializedName("rejectionRemarks")
    private val rejectionRemarks: String?,
    @SerializedName("publicHolidayName")
    private val publicHolidayName: String?,
    @SerializedName("clockInRemarks")
    private val clockInRemarks: String?,
    @SerializedName("clockOutRemarks")
    private val clockOutRemarks: String?,
    @SerializedName("breakInRemarks")
    private val breakInRemarks: String?,
    @SerializedName("breakOutRemarks")
    private val breakOutRemarks: String?,
    @SerializedName("breakInLat2")
    private val breakInLat2: Double,
    @SerializedName("breakInLng2")
    private val breakInLng2: Double,
    @SerializedName("breakInRemarks2")
    private val breakInRemarks2: String?,
    @SerializedName("breakOutLat2")
    private val breakOutLat2: Double,
    @SerializedName("breakOutLng2")
    private val breakOutLng2: Double,
    @SerializedName("breakOutRemarks2")
    private val breakOutRemarks2: String?,
    @SerializedName("breakInLat3")
    private val breakInLat3: Double,
    @SerializedName("breakInLng3")
    private val breakInLng3: Double,
    @SerializedName("breakInRemarks3")
    private val breakInRemarks3: String?,
    @SerializedName("breakOutLat3")
    private val breakOutLat3: Double,
    @SerializedName("breakOutLng3")
    private val breakOutLng3: Double,
    @SerializedName("breakOutRemarks3")
    private val breakOutRemarks3: String?,
    @SerializedName("allowUserEdit")
    private val allowUserEdit: Boolean,
    @SerializedName("statutoryCountry")
    private val statutoryCountry: String?,
    @SerializedName("breakTimeComputation")
    private val breakTimeComputation: BreakTimeComputation?,
    @SerializedName("shift")
    private val shift: Shift?,
    @SerializedName("message")
    private val message: String?,
    @SerializedName("errorId")
    private val errorId: String?,
    @SerializedName("approvedExtensionConfig")
    private val approvedExtensionConfig: ApprovedExtension?,
    @SerializedName("approvedByName")
    private val approvedByName: String?,
    @SerializedName("approvedExtension")
    private val approvedExtension: String?,
    @SerializedName("useTimeOffInLieu")
    private val useTimeOffInLieu: Boolean,
    @SerializedName("claimTimeOffInLieu")
    private val claimTimeOffInLieu: Boolean,
    @SerializedName("durationTimeOffInLieu")
    private val durationTimeOffInLieu: Double,
    @SerializedName("claimedTimeOffInLieuDuration")
    private val claimedTimeOffInLieuDuration: HoursMinutes = HoursMinutes(),
    @SerializedName("timesheetRating")
    private val timesheetRating: TimesheetRating?,
    @SerializedName("incentive")
    private var incentive: Double?,
    @SerializedName("rating")
    private var rating: Double?,
    @SerializedName("approved")
    private val approved: List<TimesheetApproved>?,
    @FieldId(1)
    var isChecked: Boolean = false,
    @FieldId(2)
    var managerStatus: String?,
) : Serializable {
    // Computed on every read from leaveIds and kept in no backing field. An empty list gives
    // false, and a list such as ["L1"] gives true. The constructor default is emptyList(), so a
    // Timesheet built in Kotlin without leave ids reports false.
    val isLinkWithLeave: Boolean
        get() = leaveIds.isNotEmpty()

    // Exposes the private errorId as a plain getter method rather than a property. Together with
    // message, it is one of the response fields that equals compares. The @ExcludeReflection
    // annotation is placed on each explicit getter here, but not on the setters, isLinkWithLeave
    // or the public var properties.
    @ExcludeReflection
    fun getErrorId() = errorId
    // Returns the current value of the mutable rating field. This may differ from the value read
    // from JSON if setRating has been called since.
    @ExcludeReflection
    fun getRating() = rating
    // Replaces rating in place, and null is accepted. Because equals compares rating, this call
    // can make a record unequal to a copy it matched before. Its hashCode stays the same, since
    // hashing reads only id and date, so a record kept in a hash-based set or map stays in its
    // bucket.
    fun setRating(rating: Double?) {
        // Assigns through this because the parameter has the same name as the field.
        this.rating = rating
    }
    // Returns the current mutable incentive, which is null when JSON gave none and no setter has
    // run.
    @ExcludeReflection
    fun getIncentive() = incentive
    // Overwrites incentive in place. The effect on equality is the same as setRating: a changed
    // incentive fails the comparison in equals, but the hash does not change.
    fun setIncentive(incentive: Double?) {
        // The explicit this is needed because the parameter shadows the private property.
        this.incentive = incentive
    }

    // Compares two records property by property, in constructor order, and returns false at the
    // first difference. Reordering the checks changes only how early a mismatch returns, not the
    // result. Every constructor property takes part, including isChecked and managerStatus, so
    // records with identical server data still differ if one is checked. Any two records that are
    // equal here also share id and date, which keeps this consistent with the id-and-date
    // hashCode.
    @Suppress("EqualsOrHashCode")
    override fun equals(other: Any?): Boolean {
        // Same reference: a record always equals itself, and no property needs to be checked.
        if (this === other) return true
        // Also rejects null, because null is not a Timesheet. The class is not declared open, so
        // this check admits only exact Timesheet instances. That keeps the comparison symmetric.
        if (other !is Timesheet) return false
        // id and date come first and are the two fields hashCode uses. Two records from different
        // days or with different ids are therefore rejected at once.
        if (id != other.id) return false
        // date is compared as raw text, so two strings naming the same day in different formats
        // are not equal.
        if (date != other.date) return false
        // The day-type flags are compared one by one. Two records agree only if every flag
        // matches, even if both flags describe the same kind of day in practice.
        if (isNormalWorkingDay != other.isNormalWorkingDay) return false
        if (isRestDay != other.isRestDay) return false
        if (isNonWorkingDay != other.isNonWorkingDay) return false
        if (isPublicHoliday != other.isPublicHoliday) return false
        // The pending, approved and taken leave flags for the AM and PM halves are each compared
        // separately.
        if (isPendingAmLeave != other.isPendingAmLeave) return false
        if (isPendingPmLeave != other.isPendingPmLeave) return false
        if (isApprovedAmLeave != other.isApprovedAmLeave) return false
        if (isApprovedPmLeave != other.isApprovedPmLeave) return false
        if (isTakenAmLeave != other.isTakenAmLeave) return false
        if (isTakenPmLeave != other.isTakenPmLeave) return false
        // List equality checks size and then each element in order. ["A","B"] and ["B","A"]
        // therefore differ, while two empty lists match.
        if (leaveIds != other.leaveIds) return false
        // For the nullable strings here and below, != is null-safe: null equals only null, and a
        // null never matches an empty string.
        if (status != other.status) return false
        // The hour totals are compared with HoursMinutes equality. Whether two durations with the
        // same total but different stored parts count as equal depends on how that type defines
        // equals.
        if (totalWorkHours != other.totalWorkHours) return false
        if (totalWorkHoursWithoutExtension != other.totalWorkHoursWithoutExtension) return false
        if (breakHours != other.breakHours) return false
        if (normalWorkHours != other.normalWorkHours) return false
        if (otHoursTotal != other.otHoursTotal) return false
        // Client, associate, role and cost-center details follow. They are compared as nullable
        // strings.
        if (clientName != other.clientName) return false
        if (clientLogo != other.clientLogo) return false
        if (associateName != other.associateName) return false
        if (role != other.role) return false
        if (timesheetId != other.timesheetId) return false
        if (assignmentId != other.assignmentId) return false
        if (costCenter != other.costCenter) return false
        if (costCenterName != other.costCenterName) return false
        if (remarks != other.remarks) return false
        if (breakDuration != other.breakDuration) return false
        // There are three numbered break slots. The first has no suffix, and the others end in 2
        // and 3. Each slot is compared as raw and rounded in and out times.
        if (breakClockInTime != other.breakClockInTime) return false
        if (breakClockInRounded != other.breakClockInRounded) return false
        if (breakClockOutTime != other.breakClockOutTime) return false
        if (breakClockOutRounded != other.breakClockOutRounded) return false
        if (breakClockInTime2 != other.breakClockInTime2) return false
        if (breakClockInRounded2 != other.breakClockInRounded2) return false
        if (breakClockOutTime2 != other.breakClockOutTime2) return false
        if (breakClockOutRounded2 != other.breakClockOutRounded2) return false
        if (breakClockInTime3 != other.breakClockInTime3) return false
        if (breakClockInRounded3 != other.breakClockInRounded3) return false
        if (breakClockOutTime3 != other.breakClockOutTime3) return false
        if (breakClockOutRounded3 != other.breakClockOutRounded3) return false
        // The raw clock-in and clock-out times and their rounded forms are checked independently.
        // Two records with the same rounded times but different raw times are therefore unequal.
        if (clockInTime != other.clockInTime) return false
        if (clockInTimeRounded != other.clockInTimeRounded) return false
        if (clockOutTime != other.clockOutTime) return false
        if (clockOutTimeRounded != other.clockOutTimeRounded) return false
        if (originalClockOutTime != other.originalClockOutTime) return false
        // Coordinates are compared with compareTo instead of ==. For Kotlin Double, compareTo
        // follows the total order of java.lang.Double.compare. As a result, two NaN values count
        // as equal, while 0.0 and -0.0 are unequal, since -0.0 sorts below 0.0. A record with
        // unset NaN coordinates still equals its own copy.
        if (clockInLat.compareTo(other.clockInLat) != 0) return false
        if (clockInLng.compareTo(other.clockInLng) != 0) return false
        if (clockOutLat.compareTo(other.clockOutLat) != 0) return false
        if (clockOutLng.compareTo(other.clockOutLng) != 0) return false
        if (breakInLat.compareTo(other.breakInLat) != 0) return false
        if (breakInLng.compareTo(other.breakInLng) != 0) return false
        if (breakOutLat.compareTo(other.breakOutLat) != 0) return false
        if (breakOutLng.compareTo(other.breakOutLng) != 0) return false
        // Picture references for clock in/out and all three break slots are compared as strings.
        // No image content is compared.
        if (clockInPicture != other.clockInPicture) return false
        if (clockOutPicture != other.clockOutPicture) return false
        if (breakClockInPictureUrl != other.breakClockInPictureUrl) return false
        if (breakClockOutPictureUrl != other.breakClockOutPictureUrl) return false
        if (breakClockInPictureUrl2 != other.breakClockInPictureUrl2) return false
        if (breakClockOutPictureUrl2 != other.breakClockOutPictureUrl2) return false
        if (breakClockInPictureUrl3 != other.breakClockInPictureUrl3) return false
        if (breakClockOutPictureUrl3 != other.breakClockOutPictureUrl3) return false
        // These are the user-side edited times for each clock and break event, each paired with
        // its remarks text.
        if (clockInTimeEdited != other.clockInTimeEdited) return false
        if (clockInTimeEditedRemarks != other.clockInTimeEditedRemarks) return false
        if (clockOutTimeEdited != other.clockOutTimeEdited) return false
        if (clockOutTimeEditedRemarks != other.clockOutTimeEditedRemarks) return false
        if (breakClockInTimeEdited != other.breakClockInTimeEdited) return false
        if (breakClockInTimeEditedRemarks != other.breakClockInTimeEditedRemarks) return false
        if (breakClockOutTimeEdited != other.breakClockOutTimeEdited) return false
        if (breakClockOutTimeEditedRemarks != other.breakClockOutTimeEditedRemarks) return false
        if (breakClockInTimeEdited2 != other.breakClockInTimeEdited2) return false
        if (breakClockInTimeEditedRemarks2 != other.breakClockInTimeEditedRemarks2) return false
        if (breakClockOutTimeEdited2 != other.breakClockOutTimeEdited2) return false
        if (breakClockOutTimeEditedRemarks2 != other.breakClockOutTimeEditedRemarks2) return false
        if (breakClockInTimeEdited3 != other.breakClockInTimeEdited3) return false
        if (breakClockInTimeEditedRemarks3 != other.breakClockInTimeEditedRemarks3) return false
        if (breakClockOutTimeEdited3 != other.breakClockOutTimeEdited3) return false
        if (breakClockOutTimeEditedRemarks3 != other.breakClockOutTimeEditedRemarks3) return false
        if (breakDurationEdited != other.breakDurationEdited) return false
        if (breakDurationRemarks != other.breakDurationRemarks) return false
        // The admin-side edits come next. Each one has three parts, the edited value, the remarks
        // and the By field, and all three must match.
        if (clockInEditedAdmin != other.clockInEditedAdmin) return false
        if (clockInEditedRemarksAdmin != other.clockInEditedRemarksAdmin) return false
        if (clockInEditedRemarksAdminBy != other.clockInEditedRemarksAdminBy) return false
        if (clockOutEditedAdmin != other.clockOutEditedAdmin) return false
        if (clockOutEditedRemarksAdmin != other.clockOutEditedRemarksAdmin) return false
        if (clockOutEditedRemarksAdminBy != other.clockOutEditedRemarksAdminBy) return false
        if (breakDurationEditedAdmin != other.breakDurationEditedAdmin) return false
        if (breakDurationRemarksAdmin != other.breakDurationRemarksAdmin) return false
        if (breakDurationRemarksAdminBy != other.breakDurationRemarksAdminBy) return false
        if (breakInEditedAdmin != other.breakInEditedAdmin) return false
        if (breakInEditedRemarksAdmin != other.breakInEditedRemarksAdmin) return false
        if (breakInEditedRemarksAdminBy != other.breakInEditedRemarksAdminBy) return false
        if (breakOutEditedAdmin != other.breakOutEditedAdmin) return false
        if (breakOutEditedRemarksAdmin != other.breakOutEditedRemarksAdmin) return false
        if (breakOutEditedRemarksAdminBy != other.breakOutEditedRemarksAdminBy) return false
        if (breakInEditedAdmin2 != other.breakInEditedAdmin2) return false
        if (breakInEditedRemarksAdmin2 != other.breakInEditedRemarksAdmin2) return false
        if (breakInEditedRemarksAdmin2By != other.breakInEditedRemarksAdmin2By) return false
        if (breakOutEditedAdmin2 != other.breakOutEditedAdmin2) return false
        if (breakOutEditedRemarksAdmin2 != other.breakOutEditedRemarksAdmin2) return false
        if (breakOutEditedRemarksAdmin2By != other.breakOutEditedRemarksAdmin2By) return false
        if (breakInEditedAdmin3 != other.breakInEditedAdmin3) return false
        if (breakInEditedRemarksAdmin3 != other.breakInEditedRemarksAdmin3) return false
        if (breakInEditedRemarksAdmin3By != other.breakInEditedRemarksAdmin3By) return false
        if (breakOutEditedAdmin3 != other.breakOutEditedAdmin3) return false
        if (breakOutEditedRemarksAdmin3 != other.breakOutEditedRemarksAdmin3) return false
        if (breakOutEditedRemarksAdmin3By != other.breakOutEditedRemarksAdmin3By) return false
        // These are free-text remarks and the holiday name. Whitespace or case differences make
        // two records unequal.
        if (rejectionRemarks != other.rejectionRemarks) return false
        if (publicHolidayName != other.publicHolidayName) return false
        if (clockInRemarks != other.clockInRemarks) return false
        if (clockOutRemarks != other.clockOutRemarks) return false
        if (breakInRemarks != other.breakInRemarks) return false
        if (breakOutRemarks != other.breakOutRemarks) return false
        // Break slots 2 and 3 keep their coordinates interleaved with their remarks in constructor
        // order. They use the same compareTo rule as the first slot.
        if (breakInLat2.compareTo(other.breakInLat2) != 0) return false
        if (breakInLng2.compareTo(other.breakInLng2) != 0) return false
        if (breakInRemarks2 != other.breakInRemarks2) return false
        if (breakOutLat2.compareTo(other.breakOutLat2) != 0) return false
        if (breakOutLng2.compareTo(other.breakOutLng2) != 0) return false
        if (breakOutRemarks2 != other.breakOutRemarks2) return false
        if (breakInLat3.compareTo(other.breakInLat3) != 0) return false
        if (breakInLng3.compareTo(other.breakInLng3) != 0) return false
        if (breakInRemarks3 != other.breakInRemarks3) return false
        if (breakOutLat3.compareTo(other.breakOutLat3) != 0) return false
        if (breakOutLng3.compareTo(other.breakOutLng3) != 0) return false
        if (breakOutRemarks3 != other.breakOutRemarks3) return false
        // The allowUserEdit flag is compared here, followed by the statutory country string.
        if (allowUserEdit != other.allowUserEdit) return false
        if (statutoryCountry != other.statutoryCountry) return false
        // The nested objects delegate to their own equals, after a null check that != performs.
        // Two nulls match, but a null never matches a present object.
        if (breakTimeComputation != other.breakTimeComputation) return false
        if (shift != other.shift) return false
        if (message != other.message) return false
        // The server message and errorId take part in equality, so the same day with different
        // response messages compares unequal.
        if (errorId != other.errorId) return false
        if (approvedExtensionConfig != other.approvedExtensionConfig) return false
        if (approvedByName != other.approvedByName) return false
        if (approvedExtension != other.approvedExtension) return false
        // The time-off-in-lieu flags are compared before the duration.
        if (useTimeOffInLieu != other.useTimeOffInLieu) return false
        if (claimTimeOffInLieu != other.claimTimeOffInLieu) return false
        // durationTimeOffInLieu is a primitive Double, compared with compareTo like the
        // coordinates. For example, 1.5 and 1.5 give 0 and match, and NaN matches NaN.
        if (durationTimeOffInLieu.compareTo(other.durationTimeOffInLieu) != 0) return false
        // The claimed duration is another HoursMinutes. Its default is HoursMinutes() when the
        // constructor is called without it, so two records built that way match on this field.
        if (claimedTimeOffInLieuDuration != other.claimedTimeOffInLieuDuration) return false
        // This is the nested rating object, which is separate from the numeric rating compared two
        // lines below.
        if (timesheetRating != other.timesheetRating) return false
        // incentive and rating are nullable Doubles, so != uses boxed equals. null matches only
        // null, and 4.0 matches 4.0. These are the fields that setIncentive and setRating change
        // after construction.
        if (incentive != other.incentive) return false
        if (rating != other.rating) return false
        // The list is compared by size and then element by element through TimesheetApproved
        // equality, and null is allowed. A null list and an empty list are not equal.
        if (approved != other.approved) return false
        // isChecked and managerStatus are public vars that can be changed directly. For example,
        // setting isChecked to true on one of two otherwise identical records makes equals return
        // false here, while both still hash the same.
        if (isChecked != other.isChecked) return false
        // This is the last property. Any property added to the constructor needs its own line
        // above, or equals will ignore it.
        if (managerStatus != other.managerStatus) return false
        // Reached only when every compared property matched.
        return true
    }

    // Hashes only id and date: equals compares both, and neither changes after construction.
    override fun hashCode(): Int = 31 * id.hashCode() + date.hashCode()

}
