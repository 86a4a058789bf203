/*
 * Resolves a currency conversion by passing date, currency and assignment id to the repository in
 * the same order.
 */
package com.lordazo.features.jaldelio.domain

import com.lordazo.features.jaldelio.data.JaldeLioRepository
import com.lordazo.features.jaldelio.domain.model.CurrencyConversion

class StaffGetClaimCurrencyConversionUseCaseImpl(
	private val jaldeLioRepository: JaldeLioRepository,
) : StaffGetClaimCurrencyConversionUseCase {

	/**
	 * Arguments are passed on unchecked, so empty strings reach the repository.
	 */
	override suspend operator fun invoke(
		date: String,
		currency: String,
		assignmentId: String,
	): CurrencyConversion =
		jaldeLioRepository.getCurrencyConversion(date, currency, assignmentId)
}
