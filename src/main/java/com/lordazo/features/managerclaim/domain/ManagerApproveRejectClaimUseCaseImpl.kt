/*
 * Passes the approve/reject body map unchanged to the repository and returns the Claim it gives
 * back.
 */
package com.lordazo.features.managerclaim.domain

import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.managerclaim.data.ManagerClaimRepository

class ManagerApproveRejectClaimUseCaseImpl(
    private val managerClaimRepository: ManagerClaimRepository,
) : ManagerApproveRejectClaimUseCase {

    /**
     * There is no validation or try/catch, so any exception thrown by the repository reaches the
     * caller.
     */
    override suspend fun invoke(body: Map<String, Any>): Claim {
        return managerClaimRepository.approveRejectClaim(body)
    }
}
