/*
 * Contract, called like a suspending function, that turns an overtime duration request into a
 * TimesheetOvertimeDuration.
 */
package com.lordazo.features.stafftimesheet.domain

import com.lordazo.features.stafftimesheet.domain.model.TimesheetOvertimeDuration
import com.lordazo.features.stafftimesheet.domain.model.TimesheetOvertimeDurationRequest

interface StaffGetTimesheetOvertimeDurationUseCase {
    suspend operator fun invoke(body: TimesheetOvertimeDurationRequest): TimesheetOvertimeDuration
}
