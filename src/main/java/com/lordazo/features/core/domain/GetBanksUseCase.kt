package com.lordazo.features.core.domain

import com.lordazo.features.core.domain.model.Bank

/**
 * Lists the banks of a country, for the bank fields of the staff profile.
 */
interface GetBanksUseCase {

    suspend operator fun invoke(
        country: String
    ): List<Bank>
}
