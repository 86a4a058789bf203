/*
 * Deletes a claim by passing the detail request to the repository's delete call and returning its
 * claim unchanged.
 */
package com.lordazo.features.jaldelio.domain

import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.jaldelio.data.JaldeLioRepository
import com.lordazo.features.jaldelio.domain.model.ClaimRequest

class StaffDeleteClaimUseCaseImpl(
	private val jaldeLioRepository: JaldeLioRepository,
) : StaffDeleteClaimUseCase {

	override suspend operator fun invoke(body: ClaimRequest.ClaimDetailRequest): Claim = jaldeLioRepository.deleteClaim(body)
}
