/*
 * Contract for approving or rejecting a claim from an untyped body map.
 */
package com.lordazo.features.managerclaim.domain

import com.lordazo.features.core.domain.model.Claim

interface ManagerApproveRejectClaimUseCase {
    suspend operator fun invoke(body: Map<String, Any>): Claim
}
