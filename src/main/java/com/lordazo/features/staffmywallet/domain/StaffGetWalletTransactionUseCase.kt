/*
 * Declares the suspending use case that loads a WalletTransaction for a query string.
 */
package com.lordazo.features.staffmywallet.domain

import com.lordazo.features.staffmywallet.domain.model.WalletTransaction

interface StaffGetWalletTransactionUseCase {
    suspend operator fun invoke(queryString: String): WalletTransaction
}
