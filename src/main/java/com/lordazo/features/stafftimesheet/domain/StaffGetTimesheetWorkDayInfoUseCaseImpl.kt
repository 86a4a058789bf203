/*
 * Forwards the assignment id, year, month and timezone, in that order, to the repository's
 * getWorkDayInfo and returns its list. This layer makes no range check on year or month and does
 * not parse the timezone.
 */
package com.lordazo.features.stafftimesheet.domain

import com.lordazo.features.stafftimesheet.data.StaffTimesheetRepository
import com.lordazo.features.stafftimesheet.domain.model.WorkDayInfo

class StaffGetTimesheetWorkDayInfoUseCaseImpl(
    private val staffTimesheetRepository: StaffTimesheetRepository,
) : StaffGetTimesheetWorkDayInfoUseCase {

    override suspend operator fun invoke(
        assignmentId: String,
        year: Int,
        month: Int,
        timezone: String,
    ): List<WorkDayInfo> {
        return staffTimesheetRepository.getWorkDayInfo(assignmentId, year, month, timezone)
    }

}
