/*
 * Implements the repository by awaiting each Deferred from ManagerClaimApi. Callers suspend until
 * the HTTP call finishes, and a failed call reaches them as the exception thrown by await.
 */
package com.lordazo.features.managerclaim.data

import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.managerclaim.data.remote.ManagerClaimApi

class ManagerClaimRepositoryImpl(private val webService: ManagerClaimApi) : ManagerClaimRepository {
    /**
     * Each ClaimResponse is mapped to a Claim, and an empty response gives an empty list.
     */
    override suspend fun getClaims(queryType: String?, queryString: String?): List<Claim> =
        webService.getClaims(queryType, queryString).await().map { it.toClaim() }

    override suspend fun approveRejectClaim(body: Map<String, Any>?): Claim =
        webService.postApproveRejectClaim(body).await().toClaim()

    override suspend fun rerouteClaim(body: RerouteRequest?): Map<String, Any> =
        webService.postRerouteClaim(body).await()
}
