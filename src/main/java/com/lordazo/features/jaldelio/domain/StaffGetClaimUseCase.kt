/*
 * Suspending contract that fetches a single claim by its id.
 */
package com.lordazo.features.jaldelio.domain

import com.lordazo.features.core.domain.model.Claim

interface StaffGetClaimUseCase {
	suspend operator fun invoke(id: String): Claim
}
