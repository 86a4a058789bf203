/*
 * Holds overtime as hours and minutes, so 1 h 30 m gives a totalHours of 1.5.
 */
package com.lordazo.features.stafftimesheet.domain.model

data class TimesheetOvertimeDuration(
    val hours: Int,
    val minutes: Int
) {
    val totalHours: Double
        get() = hours + (minutes / 60.0)

    fun hasOvertime(): Boolean = hours > 0 || minutes > 0
}
