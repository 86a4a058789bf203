/*
 * Declares the manager claim operations as suspend functions: listing claims by query, approving
 * or rejecting a claim from a loose body map, and rerouting a claim.
 */
package com.lordazo.features.managerclaim.data

import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.RerouteRequest

/**
 * Manager-specific claim operations.
 */
interface ManagerClaimRepository {
    suspend fun getClaims(queryType: String?, queryString: String?): List<Claim>
    suspend fun approveRejectClaim(body: Map<String, Any>?): Claim
    suspend fun rerouteClaim(body: RerouteRequest?): Map<String, Any>
}
