package com.lordazo.features.jaldelio.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * API response model for a location address lookup
 */
@JsonClass(generateAdapter = true)
data class LocationAddressResponse(
    @Json(name = "results")
    val results: List<ResultResponse>?
) {
    
    /**
     * Individual result object from API
     */
    @JsonClass(generateAdapter = true)
    data class ResultResponse(
        @Json(name = "LATITUDE")
        val latitude: String?,
        
        @Json(name = "LONGITUDE")
        val longitude: String?,
        
        @Json(name = "ADDRESS")
        val formattedAddress: String?
    )
}
