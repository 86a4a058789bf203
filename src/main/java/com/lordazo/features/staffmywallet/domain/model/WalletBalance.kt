/*
 * Groups a Balance and payWithHolding amount with its Transaction list.
 */
package com.lordazo.features.staffmywallet.domain.model

data class WalletBalance(
    val balance: Balance,
    val payWithHolding: Int,
    val transactions: List<Transaction>
)
