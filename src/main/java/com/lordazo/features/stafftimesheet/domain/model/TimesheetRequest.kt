/*
 * Holds the data for one or more timesheet entries as plain Moshi-serializable classes.
 * TimesheetRequest wraps a nullable list of TimesheetDetailRequest entries, and each entry can
 * nest one ClaimedTimeOffInLieuDurationRequest. Every property is a nullable var with a null
 * default, so a caller can build an empty instance, fill in only the fields it knows, and then
 * hand it to Moshi. The classes have no logic and no shared state, and calls can happen in any
 * order.
 */
package com.lordazo.features.stafftimesheet.domain.model

import com.lordazo.features.core.domain.model.AttachmentRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimesheetRequest(
    var timesheets: List<TimesheetDetailRequest>? = null,
) {
    /**
     * A clock-in block, a clock-out block and three break in/out pairs repeat the same fields:
     * time, edited time with remarks, lat/lng, postal code, picture, remarks, and a FromBackend
     * flag. The first break pair has no numeric suffix, and the second and third pairs end in 2
     * and 3. The naming is uneven (breakInLat next to breakClockInTime), and these names are the
     * JSON keys, so they must stay exactly as they are. Times are plain Strings, and this class
     * does not enforce any format.
     */
    @JsonClass(generateAdapter = true)
    data class TimesheetDetailRequest(
        var assignmentId: String? = null,
        var timesheetId: String? = null,
        var date: String? = null,
        var costCenter: String? = null,
        var remarks: String? = null,
        var approvedExtension: String? = null,
        var approvedById: String? = null,
        var approvedByName: String? = null,
        var originalClockInTime: String? = null,
        var clockInTimeFromBackend: Boolean? = null,

        var clockInTime: String? = null,
        var clockInLat: Double? = null,
        var clockInLng: Double? = null,
        var clockInPostalCode: String? = null,
        var clockInPicture: AttachmentRequest? = null,
        var clockInRemarks: String? = null,
        var clockInTimeEdited: String? = null,
        var clockInTimeEditedRemarks: String? = null,

        var clockOutTimeFromBackend: Boolean? = null,
        var clockOutTime: String? = null,
        var clockOutLat: Double? = null,
        var clockOutLng: Double? = null,
        var clockOutPostalCode: String? = null,
        var clockOutPicture: AttachmentRequest? = null,
        var clockOutRemarks: String? = null,
        var clockOutTimeEdited: String? = null,
        var clockOutTimeEditedRemarks: String? = null,
        var clockOutExtension: Boolean? = null,

        var breakClockInTimeFromBackend: Boolean? = null,
        var breakClockInTime: String? = null,
        var breakInLat: Double? = null,
        var breakInLng: Double? = null,
        var breakInPostalCode: String? = null,
        var breakClockInPicture: AttachmentRequest? = null,
        var breakInRemarks: String? = null,
        var breakClockInTimeEdited: String? = null,
        var breakClockInTimeEditedRemarks: String? = null,

        var breakClockOutTimeFromBackend: Boolean? = null,
        var breakClockOutTime: String? = null,
        var breakOutLat: Double? = null,
        var breakOutLng: Double? = null,
        var breakOutPostalCode: String? = null,
        var breakClockOutPicture: AttachmentRequest? = null,
        var breakOutRemarks: String? = null,
        var breakClockOutTimeEdited: String? = null,
        var breakClockOutTimeEditedRemarks: String? = null,

        var breakClockInTime2FromBackend: Boolean? = null,
        var breakClockInTime2: String? = null,
        var breakInLat2: Double? = null,
        var breakInLng2: Double? = null,
        var breakInPostalCode2: String? = null,
        var breakClockInPicture2: AttachmentRequest? = null,
        var breakInRemarks2: String? = null,
        var breakClockInTimeEdited2: String? = null,
        var breakClockInTimeEditedRemarks2: String? = null,

        var breakClockOutTime2FromBackend: Boolean? = null,
        var breakClockOutTime2: String? = null,
        var breakOutLat2: Double? = null,
        var breakOutLng2: Double? = null,
        var breakOutPostalCode2: String? = null,
        var breakClockOutPicture2: AttachmentRequest? = null,
        var breakOutRemarks2: String? = null,
        var breakClockOutTimeEdited2: String? = null,
        var breakClockOutTimeEditedRemarks2: String? = null,

        var breakClockInTime3FromBackend: Boolean? = null,
        var breakClockInTime3: String? = null,
        var breakInLat3: Double? = null,
        var breakInLng3: Double? = null,
        var breakInPostalCode3: String? = null,
        var breakClockInPicture3: AttachmentRequest? = null,
        var breakInRemarks3: String? = null,
        var breakClockInTimeEdited3: String? = null,
        var breakClockInTimeEditedRemarks3: String? = null,

        var breakClockOutTime3FromBackend: Boolean? = null,
        var breakClockOutTime3: String? = null,
        var breakOutLat3: Double? = null,
        var breakOutLng3: Double? = null,
        var breakOutPostalCode3: String? = null,
        var breakClockOutPicture3: AttachmentRequest? = null,
        var breakOutRemarks3: String? = null,
        var breakClockOutTimeEdited3: String? = null,
        var breakClockOutTimeEditedRemarks3: String? = null,

        var breakDuration: String? = null,
        var breakDurationEdited: String? = null,
        var breakDurationRemarks: String? = null,

        var claimedTimeOffInLieuDuration: ClaimedTimeOffInLieuDurationRequest? = null,
        var claimTimeOffInLieu: Boolean? = null,
        var useTimeOffInLieu: Boolean? = null,
        var durationTimeOffInLieu: Double? = null,
    ) {

        // Hours and minutes are separate nullable Ints, and nothing here normalises them. For
        // example, 90 minutes could be sent either as hours=1, minutes=30 or as hours=0,
        // minutes=90. This value is kept apart from the Double durationTimeOffInLieu in the outer
        // class.
        @JsonClass(generateAdapter = true)
        data class ClaimedTimeOffInLieuDurationRequest(
            var hours: Int? = null,
            var minutes: Int? = null
        )


    }
}
