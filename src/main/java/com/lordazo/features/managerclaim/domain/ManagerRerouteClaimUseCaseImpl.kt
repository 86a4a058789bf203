/*
 * Hands a RerouteRequest to the repository and returns its response map without reading or
 * reshaping it.
 */
package com.lordazo.features.managerclaim.domain

import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.managerclaim.data.ManagerClaimRepository

class ManagerRerouteClaimUseCaseImpl(
    private val managerClaimRepository: ManagerClaimRepository,
) : ManagerRerouteClaimUseCase {

    /**
     * Exceptions from the repository are not caught here.
     */
    override suspend fun invoke(body: RerouteRequest): Map<String, Any> {
        return managerClaimRepository.rerouteClaim(body)
    }
}
