/*
 * Suspending contract that loads the claim configuration matching a configuration request.
 */
package com.lordazo.features.jaldelio.domain

import com.lordazo.features.jaldelio.domain.model.ClaimConfiguration
import com.lordazo.features.jaldelio.domain.model.ClaimConfigurationRequest

interface StaffGetClaimConfigurationUseCase {
	/**
	 * The operator lets callers invoke it as useCase(body).
	 */
	suspend operator fun invoke(body: ClaimConfigurationRequest): ClaimConfiguration
}
