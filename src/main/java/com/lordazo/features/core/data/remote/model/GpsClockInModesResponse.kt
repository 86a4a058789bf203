/*
 * Holds the GPS clock-in settings read from JSON, a list of mode strings plus four nullable
 * strings, and maps them to the domain GpsClockInModes.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.GpsClockInModes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GpsClockInModesResponse(
    @Json(name = "mode") val mode: List<String>?,
    @Json(name = "clockIn") val clockIn: String?,
    @Json(name = "clockOut") val clockOut: String?,
    @Json(name = "startBreak") val startBreak: String?,
    @Json(name = "endBreak") val endBreak: String?,
) {
    /**
     * A null list becomes an empty list and each null string becomes an empty string, so the
     * domain object never holds null.
     */
    fun toGpsClockInModes(): GpsClockInModes = GpsClockInModes(
        mode = mode ?: emptyList(),
        clockIn = clockIn ?: "",
        clockOut = clockOut ?: "",
        startBreak = startBreak ?: "",
        endBreak = endBreak ?: "",
    )
}
