/*
 * Passes the assignment id straight to the repository's getDefaultBreakDuration and returns the
 * BreakDuration it gives back. It adds no default value or check of its own.
 */
package com.lordazo.features.stafftimesheet.domain

import com.lordazo.features.stafftimesheet.data.StaffTimesheetRepository
import com.lordazo.features.stafftimesheet.domain.model.BreakDuration

class StaffGetTimesheetDefaultBreakDurationUseCaseImpl(
    private val staffTimesheetRepository: StaffTimesheetRepository,
) : StaffGetTimesheetDefaultBreakDurationUseCase {

    override suspend operator fun invoke(assignmentId: String): BreakDuration {
        return staffTimesheetRepository.getDefaultBreakDuration(assignmentId)
    }
}
