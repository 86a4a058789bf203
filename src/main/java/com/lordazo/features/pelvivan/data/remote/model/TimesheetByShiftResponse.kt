/*
 * Holds the per-shift timesheet payload as decoded from JSON and converts it into the domain
 * TimesheetByShift.
 */
package com.lordazo.features.pelvivan.data.remote.model

import com.lordazo.features.core.data.remote.model.TimesheetResponse
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimesheetByShiftResponse(
    @Json(name = "totalAssociatesSubmitted")
    val totalAssociatesSubmitted: Int?,

    @Json(name = "timesheets")
    val timesheets: List<TimesheetResponse>?,

    @Json(name = "shiftDate")
    val shiftDate: String?,

    @Json(name = "shiftTime")
    val shiftTime: String?,

    @Json(name = "profilePicUrl")
    val profilePicture: String?
) {
    /**
     * Replaces each missing field with a default so the domain object carries no nulls: a null
     * count becomes 0, a null list becomes empty and null strings become empty strings, while each
     * TimesheetResponse is converted with its own toTimesheet.
     */
    fun toTimesheetByShift(): TimesheetByShift = TimesheetByShift(
        totalAssociatesSubmitted = totalAssociatesSubmitted ?: 0,
        timesheets = timesheets?.map { it.toTimesheet() } ?: emptyList(),
        shiftDate = shiftDate ?: "",
        shiftTime = shiftTime ?: "",
        profilePicture = profilePicture ?: ""
    )
}
