/*
 * Suspending contract that returns a list of claims, taking no arguments.
 */
package com.lordazo.features.jaldelio.domain

import com.lordazo.features.core.domain.model.Claim

interface StaffGetClaimsUseCase {
	suspend operator fun invoke(): List<Claim>
}
