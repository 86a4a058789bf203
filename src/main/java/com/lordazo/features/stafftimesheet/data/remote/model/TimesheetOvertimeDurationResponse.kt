/*
 * Carries an overtime duration as separate hours and minutes; toTimesheetOvertimeDuration replaces
 * each missing part with 0 on its own, so {"hours":2} maps to 2 hours and 0 minutes.
 */
package com.lordazo.features.stafftimesheet.data.remote.model

import com.lordazo.features.stafftimesheet.domain.model.TimesheetOvertimeDuration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimesheetOvertimeDurationResponse(
    @param:Json(name = "hours") val hours: Int?,
    @param:Json(name = "minutes") val minutes: Int?,
) {
    fun toTimesheetOvertimeDuration(): TimesheetOvertimeDuration = TimesheetOvertimeDuration(
        hours = hours ?: 0,
        minutes = minutes ?: 0,
    )
}
