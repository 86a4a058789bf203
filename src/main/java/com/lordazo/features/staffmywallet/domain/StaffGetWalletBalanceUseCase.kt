/*
 * Declares the suspending use case that loads a WalletBalance for an optional month and year.
 */
package com.lordazo.features.staffmywallet.domain

import com.lordazo.features.staffmywallet.domain.model.WalletBalance

interface StaffGetWalletBalanceUseCase {
    suspend operator fun invoke(month: Int?, year: Int?): WalletBalance
}
