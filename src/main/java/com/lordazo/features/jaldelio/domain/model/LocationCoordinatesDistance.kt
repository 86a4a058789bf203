/*
 * Holds a distance value alongside its total amount, both as doubles.
 */
package com.lordazo.features.jaldelio.domain.model

data class LocationCoordinatesDistance(
    val value: Double,
    val totalAmount: Double,
)
