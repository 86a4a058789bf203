package com.lordazo.features.pelvivan.domain

import com.lordazo.features.staffcore.domain.model.Assignment

/**
 * Returns the assignments an associate's timesheet report can be chosen from.
 */
interface ManagerGetStaffAssignmentTimesheetSelectorUseCase {

    suspend operator fun invoke(associateId: String): List<Assignment>
}
