/*
 * Contract, called like a function, that takes one timesheet detail request and returns a
 * Timesheet; the implementation deletes.
 */
package com.lordazo.features.stafftimesheet.domain

import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest

interface StaffDeleteTimesheetUseCase {
    suspend operator fun invoke(body: TimesheetRequest.TimesheetDetailRequest): Timesheet
}
