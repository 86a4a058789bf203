/*
 * Request body that rates one timesheet; all fields are nullable, default to null, and use a
 * Moshi-generated adapter.
 */
package com.lordazo.features.pelvivan.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RateTimesheetRequest(
    var timesheetId: String? = null,
    var assignmentId: String? = null,
    var rating: Double? = null,
    var incentive: Double? = null,
    var remarks: String? = null,
)
