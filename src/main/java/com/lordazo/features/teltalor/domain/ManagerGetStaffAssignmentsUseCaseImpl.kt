/*
 * Forwards the staff id to TeltaLorRepository.getStaffAssignments and returns its list unchanged;
 * the id is not checked here, so an empty id reaches the repository.
 */
package com.lordazo.features.teltalor.domain

import com.lordazo.features.teltalor.data.TeltaLorRepository
import com.lordazo.features.staffcore.domain.model.Assignment

class ManagerGetStaffAssignmentsUseCaseImpl(
    private val teltaLorRepository: TeltaLorRepository
) : ManagerGetStaffAssignmentsUseCase {
    override suspend fun invoke(staffId: String): List<Assignment> {
        return teltaLorRepository.getStaffAssignments(staffId)
    }
}
