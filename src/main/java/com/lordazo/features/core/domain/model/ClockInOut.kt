/*
 * Reports which clock actions are allowed: clock-in is a plain flag, while clock-out and three
 * break in/out pairs each carry a Clocking with timesheet and shift times.
 */
package com.lordazo.features.core.domain.model

data class ClockInOut(
    val id: String,
    val canClockIn: Boolean,
    val canClockOut: Clocking,
    val canBreakClockIn: Clocking,
    val canBreakClockOut: Clocking,
    val canBreakClockIn2: Clocking,
    val canBreakClockOut2: Clocking,
    val canBreakClockIn3: Clocking,
    val canBreakClockOut3: Clocking,
    val gpsClockInModes: GpsClockInModes,
    val timesheetInMode: String,
    val role: String,
    val geofencingRadius: List<GeofencingRadius>,
    val approvedExtension: ApprovedExtension
)
