/*
 * Pairs a list of Timesheet entries with one associate's identity and display strings.
 */
package com.lordazo.features.pelvivan.domain.model

import com.lordazo.features.core.domain.model.Timesheet

data class TimesheetByAssociate(
    val id: String,
    val associateName: String,
    var timesheets: List<Timesheet>,
    val month: String,
    val dates: String,
    val role: String,
    val lastSubmittedTime: String,
    val profilePictureUrl: String
)
