/*
 * Holds the list of strings returned when a timesheet report is generated.
 */
package com.lordazo.features.pelvivan.domain.model

data class GenerateTimesheetReport(
    val result: List<String>,
)
