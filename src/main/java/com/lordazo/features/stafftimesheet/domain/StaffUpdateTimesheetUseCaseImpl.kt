/*
 * Passes the detail request unchanged to the repository's updateTimesheet and returns the
 * Timesheet it gives back. It shares its request type with the delete use case.
 */
package com.lordazo.features.stafftimesheet.domain

import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.stafftimesheet.data.StaffTimesheetRepository
import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest

class StaffUpdateTimesheetUseCaseImpl(
    private val staffTimesheetRepository: StaffTimesheetRepository,
) : StaffUpdateTimesheetUseCase {

    override suspend operator fun invoke(body: TimesheetRequest.TimesheetDetailRequest): Timesheet {
        return staffTimesheetRepository.updateTimesheet(body)
    }

}
