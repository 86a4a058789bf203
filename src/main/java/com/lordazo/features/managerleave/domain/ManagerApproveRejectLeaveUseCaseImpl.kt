/*
 * Passes the approve or reject body straight to the repository and returns its Leave; any error
 * from the call propagates unchanged.
 */
package com.lordazo.features.managerleave.domain

import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.managerleave.data.ManagerLeaveRepository

class ManagerApproveRejectLeaveUseCaseImpl(private val managerLeaveRepository: ManagerLeaveRepository) : ManagerApproveRejectLeaveUseCase {
    override suspend operator fun invoke(body: Map<String, Any>): Leave {
        return managerLeaveRepository.approveRejectLeave(body)
    }
}
