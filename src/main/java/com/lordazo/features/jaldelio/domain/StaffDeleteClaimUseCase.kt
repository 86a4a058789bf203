/*
 * Suspending contract that deletes the claim a detail request identifies and returns a claim.
 */
package com.lordazo.features.jaldelio.domain

import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.jaldelio.domain.model.ClaimRequest

interface StaffDeleteClaimUseCase {
	suspend operator fun invoke(body: ClaimRequest.ClaimDetailRequest): Claim
}
