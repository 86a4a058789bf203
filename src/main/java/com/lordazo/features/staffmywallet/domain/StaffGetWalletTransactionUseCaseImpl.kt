/*
 * Passes the query string as given to StaffMyWalletRepository.getTransaction and returns the
 * result; the string is neither checked nor encoded here, and repository exceptions propagate.
 */
package com.lordazo.features.staffmywallet.domain

import com.lordazo.features.staffmywallet.data.StaffMyWalletRepository
import com.lordazo.features.staffmywallet.domain.model.WalletTransaction

class StaffGetWalletTransactionUseCaseImpl(
    private val staffMyWalletRepository: StaffMyWalletRepository
) : StaffGetWalletTransactionUseCase {
    override suspend fun invoke(queryString: String): WalletTransaction {
        return staffMyWalletRepository.getTransaction(queryString)
    }
}
