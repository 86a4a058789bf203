/*
 * Request body with optional from and to coordinates and a per-kilometre rate. Every field,
 * including the nested latitude and longitude, is mutable and defaults to null.
 */
package com.lordazo.features.jaldelio.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationCoordinatesDistanceRequest(
    var coordsFrom: Coordinate? = null,
    var coordsTo: Coordinate? = null,
    var perKmDistanceAmount: Double? = null,
) {
    @JsonClass(generateAdapter = true)
    data class Coordinate(
        var latitude: Double? = null,
        var longitude: Double? = null,
    )
}
