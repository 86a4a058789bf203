/*
 * Forwards month and year, nulls included, unchanged to StaffMyWalletRepository.getBalance and
 * returns its WalletBalance; no defaults are applied here, and repository exceptions propagate.
 */
package com.lordazo.features.staffmywallet.domain

import com.lordazo.features.staffmywallet.data.StaffMyWalletRepository
import com.lordazo.features.staffmywallet.domain.model.WalletBalance

class StaffGetWalletBalanceUseCaseImpl(
    private val staffMyWalletRepository: StaffMyWalletRepository
) : StaffGetWalletBalanceUseCase {
    override suspend fun invoke(month: Int?, year: Int?): WalletBalance {
        return staffMyWalletRepository.getBalance(month, year)
    }
}
