/*
 * Passes the request body to the repository's getOtherStaffAssignments and sorts the result by
 * lowercased associate name. Because the sort is stable, names that differ only in case keep the
 * order in which they were fetched.
 */
package com.lordazo.features.staffcore.domain

import com.lordazo.features.staffcore.data.StaffCoreRepository
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffcore.domain.model.OtherStaffAssignmentRequest

class StaffGetOtherStaffAssignmentsUseCaseImpl (
    private val staffCoreRepository: StaffCoreRepository
) : StaffGetOtherStaffAssignmentsUseCase {
    override suspend fun invoke(body: OtherStaffAssignmentRequest): List<Assignment> {
        return staffCoreRepository.getOtherStaffAssignments(body).sortedBy { it.associateName.lowercase() }
    }
}
