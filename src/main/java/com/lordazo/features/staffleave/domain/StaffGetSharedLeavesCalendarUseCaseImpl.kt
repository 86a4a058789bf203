/*
 * Fetches shared leaves for one assignment and month through the repository's six-argument
 * getSharedLeaves call.
 */
package com.lordazo.features.staffleave.domain

import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.staffleave.data.StaffLeaveRepository

class StaffGetSharedLeavesCalendarUseCaseImpl(
    private val staffLeaveRepository: StaffLeaveRepository,
) : StaffGetSharedLeavesCalendarUseCase {

    override suspend operator fun invoke(
        assignmentId: String,
        monthYear: String
    ): List<Leave> {
        // The four nulls leave the sort and paging arguments unset, and their positions must match
        // the repository signature.
        return staffLeaveRepository.getSharedLeaves(
            assignmentId,
            monthYear,
            null,
            null,
            null,
            null
        )
    }
}
