/*
 * Holds one timesheet entry as parsed from JSON and converts it to the domain TimesheetDetails.
 * The entry has five hour-and-minute durations plus date and clock-time strings. Its id is read
 * from the "_id" key.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.lordazo.features.staffcore.data.remote.model.HoursMinutesResponse
import com.lordazo.features.staffcore.domain.model.HoursMinutes
import com.lordazo.features.staffmywallet.domain.model.TimesheetDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class TimesheetDetailsResponse(
    @Json(name = "_id") val id: String?,
    @Json(name = "workHours") val workHours: HoursMinutesResponse?,
    @Json(name = "paidHours") val paidHours: HoursMinutesResponse?,
    @Json(name = "breakHours") val breakHours: HoursMinutesResponse?,
    @Json(name = "totalWorkHours") val totalWorkHours: HoursMinutesResponse?,
    @Json(name = "hoursPaid") val hoursPaid: HoursMinutesResponse?,
    @Json(name = "dateWorked") val dateWorked: String?,
    @Json(name = "clockIn") val clockIn: String?,
    @Json(name = "clockOut") val clockOut: String?,
    @Json(name = "breakIn") val breakIn: String?,
    @Json(name = "breakOut") val breakOut: String?
) {
    /**
     * Replaces every null. A missing id becomes a random UUID string, which differs on each call.
     * Missing durations become HoursMinutes() with its default values, and missing strings become
     * empty. The date and time strings are passed through unparsed, so their format is whatever
     * the server sent.
     */
    fun toTimesheetDetails(): TimesheetDetails = TimesheetDetails(
        id = id ?: UUID.randomUUID().toString(),
        workHours = workHours?.toHoursMinutes() ?: HoursMinutes(),
        paidHours = paidHours?.toHoursMinutes() ?: HoursMinutes(),
        breakHours = breakHours?.toHoursMinutes() ?: HoursMinutes(),
        totalWorkHours = totalWorkHours?.toHoursMinutes() ?: HoursMinutes(),
        hoursPaid = hoursPaid?.toHoursMinutes() ?: HoursMinutes(),
        dateWorked = dateWorked.orEmpty(),
        clockIn = clockIn.orEmpty(),
        clockOut = clockOut.orEmpty(),
        breakIn = breakIn.orEmpty(),
        breakOut = breakOut.orEmpty()
    )
}
