/*
 * Pairs a latitude and longitude with a formatted address string.
 */
package com.lordazo.features.jaldelio.domain.model

data class LocationAddress(
    val latitude: Double,
    val longitude: Double,
    val formattedAddress: String
)
