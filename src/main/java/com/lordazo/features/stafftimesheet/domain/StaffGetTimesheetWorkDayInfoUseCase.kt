/*
 * Contract that takes an assignment id, year, month and timezone and returns a WorkDayInfo list.
 */
package com.lordazo.features.stafftimesheet.domain

import com.lordazo.features.stafftimesheet.domain.model.WorkDayInfo

interface StaffGetTimesheetWorkDayInfoUseCase {

    suspend operator fun invoke(
        assignmentId: String,
        year: Int,
        month: Int,
        timezone: String,
    ): List<WorkDayInfo>
}
