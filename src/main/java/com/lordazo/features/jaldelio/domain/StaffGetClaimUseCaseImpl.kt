/*
 * Fetches one claim by forwarding the id to the repository and returning its claim unchanged.
 */
package com.lordazo.features.jaldelio.domain

import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.jaldelio.data.JaldeLioRepository

class StaffGetClaimUseCaseImpl(
	private val jaldeLioRepository: JaldeLioRepository,
) : StaffGetClaimUseCase {

	override suspend operator fun invoke(id: String): Claim = jaldeLioRepository.getClaim(id)
}
