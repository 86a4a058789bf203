/*
 * Request body for generating a timesheet report; every field is nullable and defaults to null,
 * and Moshi serializes it through a generated adapter.
 */
package com.lordazo.features.pelvivan.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenerateTimesheetReportRequest(
    var assignmentIds: List<String>? = null,
    var monthYear: String? = null,
    var view: Boolean? = null,
    var includeSubmittedTimesheets: Boolean? = null,
    var includeSelfie: Boolean? = null,
    var timezone: String? = null,
)
