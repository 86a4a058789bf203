/*
 * Contract that takes one timesheet detail request and returns one Timesheet; the implementation
 * updates.
 */
package com.lordazo.features.stafftimesheet.domain

import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest

interface StaffUpdateTimesheetUseCase {
    suspend operator fun invoke(body: TimesheetRequest.TimesheetDetailRequest): Timesheet
}
