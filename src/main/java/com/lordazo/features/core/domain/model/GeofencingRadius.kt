/*
 * A circle given by a centre latitude and longitude and an integer radius, plus a postal code.
 */
package com.lordazo.features.core.domain.model

data class GeofencingRadius(
    val latitude: Double,
    val longitude: Double, val radius: Int,
    var postalCode : String = ""
)
