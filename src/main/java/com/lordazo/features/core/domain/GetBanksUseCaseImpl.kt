/*
 * Hands the country string unchanged to CoreRepository.getBankData and returns its bank list as
 * given, neither filtered nor sorted.
 */
package com.lordazo.features.core.domain

import com.lordazo.features.core.data.CoreRepository
import com.lordazo.features.core.domain.model.Bank

/**
 * Plain delegation to the repository.
 */
class GetBanksUseCaseImpl(
    private val coreRepository: CoreRepository
) : GetBanksUseCase {

    override suspend fun invoke(
        country: String
    ): List<Bank> =
        coreRepository.getBankData(
            country = country
        )
}
