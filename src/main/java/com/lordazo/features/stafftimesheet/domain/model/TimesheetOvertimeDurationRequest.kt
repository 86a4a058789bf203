/*
 * Moshi-serializable request body carrying an assignment id, a timesheet id, clock-in and
 * clock-out times, a break duration and up to three break in/out time pairs, all as optional,
 * mutable strings.
 */
package com.lordazo.features.stafftimesheet.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimesheetOvertimeDurationRequest(
    var assignmentId: String? = null,
    var timesheetId: String? = null,
    var clockInTime: String? = null,
    var clockOutTime: String? = null,
    var breakDuration: String? = null,
    var breakClockInTime: String? = null,
    var breakClockOutTime: String? = null,
    var breakClockInTime2: String? = null,
    var breakClockOutTime2: String? = null,
    var breakClockInTime3: String? = null,
    var breakClockOutTime3: String? = null
)
