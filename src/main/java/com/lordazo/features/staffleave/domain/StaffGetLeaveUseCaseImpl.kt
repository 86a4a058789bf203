/*
 * Fetches a single Leave by id by delegating directly to the repository.
 */
package com.lordazo.features.staffleave.domain

import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.staffleave.data.StaffLeaveRepository

class StaffGetLeaveUseCaseImpl(private val staffLeaveRepository: StaffLeaveRepository) : StaffGetLeaveUseCase {

    override suspend operator fun invoke(id: String): Leave {
        // The id is passed on without checks.
        return staffLeaveRepository.getLeave(id)
    }
}
