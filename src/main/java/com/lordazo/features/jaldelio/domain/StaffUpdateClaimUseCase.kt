/*
 * Contract for updating a claim from a detail request, returning a claim.
 */
package com.lordazo.features.jaldelio.domain

import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.jaldelio.domain.model.ClaimRequest

interface StaffUpdateClaimUseCase {
	suspend operator fun invoke(body: ClaimRequest.ClaimDetailRequest): Claim
}
