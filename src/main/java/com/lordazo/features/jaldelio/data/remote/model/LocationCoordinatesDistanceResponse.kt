/*
 * Carries a distance value and a total amount from the API and maps them to the domain
 * LocationCoordinatesDistance.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.lordazo.features.jaldelio.domain.model.LocationCoordinatesDistance
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * API response model for distance calculation
 */
@JsonClass(generateAdapter = true)
data class LocationCoordinatesDistanceResponse(
    @Json(name = "value")
    val value: Double?,
    
    @Json(name = "totalAmount")
    val totalAmount: Double?
) {
    /**
     * Convert response to domain model
     */
    fun toLocationCoordinatesDistance(): LocationCoordinatesDistance {
        // Null or missing numbers become 0.0, so an absent value looks the same as a real zero.
        return LocationCoordinatesDistance(
            value = value ?: 0.0,
            totalAmount = totalAmount ?: 0.0
        )
    }
}
