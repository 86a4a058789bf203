/*
 * Declares a suspending, invocable contract that turns a final-receipt-amount request into a
 * computed amount.
 */
package com.lordazo.features.jaldelio.domain

import com.lordazo.features.jaldelio.domain.model.ClaimFinalReceiptAmount
import com.lordazo.features.jaldelio.domain.model.ClaimFinalReceiptAmountRequest

interface StaffCalculateClaimFinalReceiptAmountUseCase {
	suspend operator fun invoke(body: ClaimFinalReceiptAmountRequest): ClaimFinalReceiptAmount
}
