/*
 * Forwards a claim search to the repository and returns its list as is, with no further filtering
 * or sorting.
 */
package com.lordazo.features.managerclaim.domain

import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.managerclaim.data.ManagerClaimRepository

class ManagerGetClaimsUseCaseImpl(
    private val managerClaimRepository: ManagerClaimRepository,
) : ManagerGetClaimsUseCase {

    /**
     * Both strings go through unchanged, so blank values are handled only by the repository.
     */
    override suspend fun invoke(
        queryType: String,
        queryString: String
    ): List<Claim> = managerClaimRepository.getClaims(queryType, queryString)
}
