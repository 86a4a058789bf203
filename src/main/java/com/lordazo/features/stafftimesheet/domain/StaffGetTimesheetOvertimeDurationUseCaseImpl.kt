/*
 * Hands the overtime request unchanged to the repository's getTimesheetOvertimeDuration and
 * returns its result. There is no try or catch here, so any exception the repository throws
 * reaches the caller.
 */
package com.lordazo.features.stafftimesheet.domain

import com.lordazo.features.stafftimesheet.data.StaffTimesheetRepository
import com.lordazo.features.stafftimesheet.domain.model.TimesheetOvertimeDuration
import com.lordazo.features.stafftimesheet.domain.model.TimesheetOvertimeDurationRequest

class StaffGetTimesheetOvertimeDurationUseCaseImpl(
    private val staffTimesheetRepository: StaffTimesheetRepository,
) : StaffGetTimesheetOvertimeDurationUseCase {

    override suspend operator fun invoke(body: TimesheetOvertimeDurationRequest): TimesheetOvertimeDuration {
        return staffTimesheetRepository.getTimesheetOvertimeDuration(body)
    }

}
