/*
 * Forwards both query arguments to the repository unchanged and returns its list of leaves, adding
 * no filtering, caching or error handling.
 */
package com.lordazo.features.managerleave.domain

import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.managerleave.data.ManagerLeaveRepository

class ManagerGetLeavesUseCaseImpl(private val managerLeaveRepository: ManagerLeaveRepository) : ManagerGetLeavesUseCase {
    override suspend operator fun invoke(queryType: String, queryString: String): List<Leave> {
        return managerLeaveRepository.getLeaves(queryType, queryString)
    }
}
