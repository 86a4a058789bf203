/*
 * Passes the detail request unchanged to the repository's deleteTimesheet and returns that
 * Timesheet. No check or mapping happens here, so any repository exception reaches the caller.
 */
package com.lordazo.features.stafftimesheet.domain

import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.stafftimesheet.data.StaffTimesheetRepository
import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest

class StaffDeleteTimesheetUseCaseImpl(
    private val staffTimesheetRepository: StaffTimesheetRepository,
) : StaffDeleteTimesheetUseCase {

    override suspend operator fun invoke(body: TimesheetRequest.TimesheetDetailRequest): Timesheet {
        return staffTimesheetRepository.deleteTimesheet(body)
    }

}
