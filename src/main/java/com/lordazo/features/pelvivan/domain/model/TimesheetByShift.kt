/*
 * Bundles Timesheet entries with a shift's date, time and submission count.
 */
package com.lordazo.features.pelvivan.domain.model

import com.lordazo.features.core.domain.model.Timesheet

data class TimesheetByShift(
    val totalAssociatesSubmitted: Int,
    var timesheets: List<Timesheet>,
    val shiftDate: String,
    val shiftTime: String,
    val profilePicture: String
)
