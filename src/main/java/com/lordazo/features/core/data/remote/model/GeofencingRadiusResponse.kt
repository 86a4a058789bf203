/*
 * Holds a geofence's latitude, longitude and radius as read from JSON, each nullable, and maps
 * them to the domain GeofencingRadius.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.GeofencingRadius
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeofencingRadiusResponse(
    @Json(name = "latitude") val latitude: Double?,
    @Json(name = "longitude") val longitude: Double?,
    @Json(name = "radius") val radius: Int?,
) {
    /**
     * Absent values become zero, so {"latitude":1.5} maps to 1.5, 0.0 and 0. A missing value then
     * looks the same as a real zero.
     */
    fun toGeofencingRadius(): GeofencingRadius = GeofencingRadius(
        latitude = latitude ?: 0.0,
        longitude = longitude ?: 0.0,
        radius = radius ?: 0,
    )
}
