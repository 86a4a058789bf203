/*
 * Contract for submitting a claim request, yielding a list of claims rather than one.
 */
package com.lordazo.features.jaldelio.domain

import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.jaldelio.domain.model.ClaimRequest

interface StaffSubmitClaimsUseCase {
	suspend operator fun invoke(body: ClaimRequest): List<Claim>
}
