/*
 * Wraps one reassignable list of Timesheet entries and nothing else.
 */
package com.lordazo.features.pelvivan.domain.model

import com.lordazo.features.core.domain.model.Timesheet

data class TimesheetViewAll(
    var timesheets: List<Timesheet>

)
