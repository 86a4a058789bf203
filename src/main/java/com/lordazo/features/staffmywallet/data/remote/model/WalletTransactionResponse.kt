/*
 * Maps the payload read from the JSON key transactionList into the domain WalletTransaction,
 * turning a missing or null list into an empty one.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.lordazo.features.staffmywallet.domain.model.WalletTransaction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletTransactionResponse(
    @Json(name = "transactionList")
    val transactions: List<TransactionResponse>?
) {
    fun toWalletTransaction(): WalletTransaction {
        val transactions = transactions?.map { it.toTransaction() } ?: emptyList()
        return WalletTransaction(transactions)
    }
}
