/*
 * Fetches a sorted page of shared leaves through the same repository call the calendar use case
 * also uses.
 */
package com.lordazo.features.staffleave.domain

import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.staffleave.data.StaffLeaveRepository

class StaffGetSharedLeavesUseCaseImpl(private val staffLeaveRepository: StaffLeaveRepository) :
    StaffGetSharedLeavesUseCase {

    override suspend operator fun invoke(
        assignmentId: String,
        sortBy: String?,
        sortOrder: String?,
        page: Int,
        numRecordsPerPage: Int
    ): List<Leave> {
        // The second argument, which carries monthYear in the calendar use case, is null here, and
        // sortBy and sortOrder may be null too.
        return staffLeaveRepository.getSharedLeaves(
            assignmentId,
            null,
            sortBy,
            sortOrder,
            page,
            numRecordsPerPage
        )
    }
}
