/*
 * Hands the entire TimesheetRequest to the repository's submitTimesheets and returns its Timesheet
 * list unchanged. This layer adds no checks, batching or error handling.
 */
package com.lordazo.features.stafftimesheet.domain

import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.stafftimesheet.data.StaffTimesheetRepository
import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest

class StaffSubmitTimesheetsUseCaseImpl(
    private val staffTimesheetRepository: StaffTimesheetRepository,
) : StaffSubmitTimesheetsUseCase {

    override suspend operator fun invoke(body: TimesheetRequest): List<Timesheet> {
        return staffTimesheetRepository.submitTimesheets(body)
    }

}
