/*
 * Implements the final-receipt-amount contract by delegating straight to the repository, with no
 * validation or mapping in between.
 */
package com.lordazo.features.jaldelio.domain

import com.lordazo.features.jaldelio.data.JaldeLioRepository
import com.lordazo.features.jaldelio.domain.model.ClaimFinalReceiptAmount
import com.lordazo.features.jaldelio.domain.model.ClaimFinalReceiptAmountRequest

class StaffCalculateClaimFinalReceiptAmountUseCaseImpl(
	private val jaldeLioRepository: JaldeLioRepository,
) : StaffCalculateClaimFinalReceiptAmountUseCase {

	/**
	 * Repository failures propagate unchanged to the caller.
	 */
	override suspend operator fun invoke(body: ClaimFinalReceiptAmountRequest): ClaimFinalReceiptAmount =
		jaldeLioRepository.calculateFinalReceiptAmount(body)
}
