/*
 * Contract for a currency conversion looked up by date, currency and assignment id.
 */
package com.lordazo.features.jaldelio.domain

import com.lordazo.features.jaldelio.domain.model.CurrencyConversion

interface StaffGetClaimCurrencyConversionUseCase {
	suspend operator fun invoke(date: String, currency: String, assignmentId: String): CurrencyConversion
}
