/*
 * Holds the allowed location modes and a string for each of clock in, clock out, start break and
 * end break.
 */
package com.lordazo.features.core.domain.model

import app.types.LocationSource

data class GpsClockInModes(
    val mode: List<String> = emptyList(),
    val clockIn :  String = "",
    val clockOut : String = "",
    val startBreak : String = "",
    val endBreak : String = ""
){

    /**
     * Returns true only when mode contains the GPS value of LocationSource.
     */
    fun ableToUseGPSClockInOut(): Boolean{
        return mode.contains(LocationSource.GPS.value)
    }

}
