/*
 * Declares a suspending call that looks up banks for a country string.
 */
package com.lordazo.features.teltalor.domain

import com.lordazo.features.core.domain.model.Bank

interface ManagerGetBankDataUseCase {
    suspend operator fun invoke(country: String): List<Bank>
}
