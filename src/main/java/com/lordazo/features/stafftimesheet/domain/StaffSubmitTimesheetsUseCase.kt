/*
 * Contract that takes a whole TimesheetRequest and returns a list of Timesheets.
 */
package com.lordazo.features.stafftimesheet.domain

import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest

interface StaffSubmitTimesheetsUseCase {
    suspend operator fun invoke(body: TimesheetRequest): List<Timesheet>
}
