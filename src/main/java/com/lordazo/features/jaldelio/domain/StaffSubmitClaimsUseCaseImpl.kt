/*
 * Submits claims by handing the whole request to the repository's submit call and returning the
 * list it gives back.
 */
package com.lordazo.features.jaldelio.domain

import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.jaldelio.data.JaldeLioRepository
import com.lordazo.features.jaldelio.domain.model.ClaimRequest

class StaffSubmitClaimsUseCaseImpl(
	private val jaldeLioRepository: JaldeLioRepository,
) : StaffSubmitClaimsUseCase {

	override suspend operator fun invoke(body: ClaimRequest): List<Claim> =
		jaldeLioRepository.submitClaim(body)
}
