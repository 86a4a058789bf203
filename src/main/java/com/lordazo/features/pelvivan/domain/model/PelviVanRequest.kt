/*
 * Lists request keys, each constant holding the exact field name sent.
 */
package com.lordazo.features.pelvivan.domain.model

enum class PelviVanRequest(
    val value: String,
) {
    TIMESHEET_IDS("timesheetIds"),
    ACTION("action"),
    REJECTION_REMARKS("rejectionRemarks"),
}
