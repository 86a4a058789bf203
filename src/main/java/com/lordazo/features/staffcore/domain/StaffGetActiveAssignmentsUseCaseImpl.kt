/*
 * Fetches assignments from the repository for the given selectField, keeps only those whose status
 * equals "Active" ignoring case, and sorts them by job order name without regard to case.
 */
package com.lordazo.features.staffcore.domain

import com.lordazo.features.staffcore.data.StaffCoreRepository
import com.lordazo.features.staffcore.domain.model.Assignment

class StaffGetActiveAssignmentsUseCaseImpl (
    private val staffCoreRepository: StaffCoreRepository
) : StaffGetActiveAssignmentsUseCase {
    override suspend fun invoke(selectField: String?): List<Assignment> {
        return staffCoreRepository.getAssignments(selectField).filter {
            it.status.equals("Active", true)
        }.sortedBy { it.jobOrderName.lowercase() }
    }
}
