/*
 * Holds the decoded report response and maps it to GenerateTimesheetReport, turning a null or
 * absent result into an empty list.
 */
package com.lordazo.features.pelvivan.data.remote.model

import com.lordazo.features.pelvivan.domain.model.GenerateTimesheetReport
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenerateTimesheetReportResponse(
    @Json(name = "result") val result: List<String>?
) {
    fun toGenerateTimesheetReport(): GenerateTimesheetReport {
        return GenerateTimesheetReport(
            result = result.orEmpty()
        )
    }
}
