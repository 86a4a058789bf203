/*
 * Fetches the country's banks from TeltaLorRepository and sorts them by lowercased name, so "abc
 * Bank" comes before "Bcd Bank".
 */
package com.lordazo.features.teltalor.domain

import com.lordazo.features.core.domain.model.Bank
import com.lordazo.features.teltalor.data.TeltaLorRepository

class ManagerGetBankDataUseCaseImpl(
    private val teltaLorRepository: TeltaLorRepository
) : ManagerGetBankDataUseCase {

    override suspend fun invoke(country: String): List<Bank> {
        return teltaLorRepository.getBankData(country).sortedBy { it.name.lowercase() }
    }
}
