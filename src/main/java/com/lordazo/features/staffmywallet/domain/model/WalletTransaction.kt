/*
 * Wraps a Transaction list as one value, with no balance attached.
 */
package com.lordazo.features.staffmywallet.domain.model

data class WalletTransaction(
    val transactions: List<Transaction>
)
