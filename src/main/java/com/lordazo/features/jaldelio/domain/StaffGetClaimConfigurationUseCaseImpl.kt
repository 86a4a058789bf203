/*
 * Fetches claim configuration by forwarding the request to the repository and returning its result
 * as is.
 */
package com.lordazo.features.jaldelio.domain

import com.lordazo.features.jaldelio.data.JaldeLioRepository
import com.lordazo.features.jaldelio.domain.model.ClaimConfiguration
import com.lordazo.features.jaldelio.domain.model.ClaimConfigurationRequest

class StaffGetClaimConfigurationUseCaseImpl(
	private val jaldeLioRepository: JaldeLioRepository,
) : StaffGetClaimConfigurationUseCase {

	/**
	 * Nothing is cached here, so each call reaches the repository.
	 */
	override suspend operator fun invoke(body: ClaimConfigurationRequest): ClaimConfiguration =
		jaldeLioRepository.getClaimConfiguration(body)
}
