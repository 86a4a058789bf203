/*
 * Contract that takes an assignment id and returns its BreakDuration.
 */
package com.lordazo.features.stafftimesheet.domain

import com.lordazo.features.stafftimesheet.domain.model.BreakDuration

interface StaffGetTimesheetDefaultBreakDurationUseCase {
    suspend operator fun invoke(assignmentId: String): BreakDuration
}
