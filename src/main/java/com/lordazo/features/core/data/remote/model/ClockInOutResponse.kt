/*
 * Describes the clock-in/out JSON payload for Moshi, with @Json names binding server keys to
 * properties, including "jobOrderName" to role and "formattedGeofencingRadius" to
 * geofencingRadius. Every property is nullable so that partial payloads still decode. toClockInOut
 * then turns the payload into the domain ClockInOut, replacing each null with a default. The seven
 * clocking fields share ClockingResponse and are each converted separately.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.ApprovedExtension
import com.lordazo.features.core.domain.model.ClockInOut
import com.lordazo.features.core.domain.model.Clocking
import com.lordazo.features.core.domain.model.GpsClockInModes
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class ClockInOutResponse(
    @Json(name = "_id")
    val id: String?,
    @Json(name = "canClockIn")
    val canClockIn: Boolean?,
    @Json(name = "canClockOut")
    val canClockOut: ClockingResponse?,
    @Json(name = "canBreakClockIn")
    val canBreakClockIn: ClockingResponse?,
    @Json(name = "canBreakClockOut")
    val canBreakClockOut: ClockingResponse?,
    @Json(name = "canBreakClockIn2")
    val canBreakClockIn2: ClockingResponse?,
    @Json(name = "canBreakClockOut2")
    val canBreakClockOut2: ClockingResponse?,
    @Json(name = "canBreakClockIn3")
    val canBreakClockIn3: ClockingResponse?,
    @Json(name = "canBreakClockOut3")
    val canBreakClockOut3: ClockingResponse?,
    @Json(name = "gpsClockInModes")
    val gpsClockInModes: GpsClockInModesResponse?,
    @Json(name = "timesheetInMode")
    val timesheetInMode: String?,
    @Json(name = "jobOrderName")
    val role: String?,
    @Json(name = "formattedGeofencingRadius")
    val geofencingRadius: List<GeofencingRadiusResponse>?,
    @Json(name = "approvedExtension")
    val approvedExtension: ApprovedExtensionResponse?,
) {

    /**
     * A missing id becomes a fresh random UUID, so converting the same id-less response twice
     * gives two different ids. Otherwise a null boolean becomes false, null strings become "", a
     * null radius list becomes empty, and null nested objects become default-constructed domain
     * objects, e.g. canClockOut null yields Clocking().
     */
    fun toClockInOut() = ClockInOut(
        id = id ?: UUID.randomUUID().toString(),
        canClockIn = canClockIn ?: false,
        canClockOut = canClockOut?.toClocking() ?: Clocking(),
        canBreakClockIn = canBreakClockIn?.toClocking() ?: Clocking(),
        canBreakClockOut = canBreakClockOut?.toClocking() ?: Clocking(),
        canBreakClockIn2 = canBreakClockIn2?.toClocking() ?: Clocking(),
        canBreakClockOut2 = canBreakClockOut2?.toClocking() ?: Clocking(),
        canBreakClockIn3 = canBreakClockIn3?.toClocking() ?: Clocking(),
        canBreakClockOut3 = canBreakClockOut3?.toClocking() ?: Clocking(),
        gpsClockInModes = gpsClockInModes?.toGpsClockInModes() ?: GpsClockInModes(),
        timesheetInMode = timesheetInMode ?: "",
        role = role ?: "",
        geofencingRadius = geofencingRadius?.map { it.toGeofencingRadius() } ?: emptyList(),
        approvedExtension = approvedExtension?.toApprovedExtension() ?: ApprovedExtension(),
    )

}
