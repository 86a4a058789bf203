/*
 * Holds an hours and minutes pair read from JSON and turns it into the domain HoursMinutes.
 */
package com.lordazo.features.staffcore.data.remote.model

import com.lordazo.features.staffcore.domain.model.HoursMinutes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HoursMinutesResponse(
    @Json(name = "hours") val hours: Int?,
    @Json(name = "minutes") val minutes: Int?
) {
    fun toHoursMinutes(): HoursMinutes {
        // A missing value becomes 0, so {"hours": 2} gives 2 hours and 0 minutes. Minutes above 59
        // are passed through unchanged.
        return HoursMinutes(
            hours = hours ?: 0,
            minutes = minutes ?: 0
        )
    }
}
