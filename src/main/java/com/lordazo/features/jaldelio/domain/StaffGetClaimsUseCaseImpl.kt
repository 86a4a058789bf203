/*
 * Lists claims by returning the repository's list directly, with no filtering or sorting in this
 * class.
 */
package com.lordazo.features.jaldelio.domain

import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.jaldelio.data.JaldeLioRepository

class StaffGetClaimsUseCaseImpl(
	private val jaldeLioRepository: JaldeLioRepository,
) : StaffGetClaimsUseCase {

	override suspend operator fun invoke(): List<Claim> = jaldeLioRepository.getClaims()
}
