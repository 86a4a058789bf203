/*
 * Updates a claim by forwarding the detail request to the repository and returning its claim,
 * adding no checks of its own.
 */
package com.lordazo.features.jaldelio.domain

import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.jaldelio.data.JaldeLioRepository
import com.lordazo.features.jaldelio.domain.model.ClaimRequest

class StaffUpdateClaimUseCaseImpl(
	private val jaldeLioRepository: JaldeLioRepository,
) : StaffUpdateClaimUseCase {

	override suspend operator fun invoke(body: ClaimRequest.ClaimDetailRequest): Claim =
		jaldeLioRepository.updateClaim(body)
}
