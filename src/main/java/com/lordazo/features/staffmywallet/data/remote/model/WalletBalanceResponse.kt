/*
 * Holds the wallet balance payload as read from JSON, with every field nullable, and converts it
 * into the domain WalletBalance by replacing each missing part with a default.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.lordazo.features.staffmywallet.domain.model.Balance
import com.lordazo.features.staffmywallet.domain.model.WalletBalance
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WalletBalanceResponse(
    @Json(name = "balance")
    val balance: BalanceResponse?,
    @Json(name = "payWithHolding")
    val payWithHolding: Int?,
    @Json(name = "transactions")
    val transactions: List<TransactionResponse>?
) {
    /**
     * A null balance becomes Balance(), a null payWithHolding becomes 0 and a null transactions
     * list becomes an empty list, so the domain object never carries null.
     */
    fun toWalletBalance(): WalletBalance {
        return WalletBalance(
            balance = balance?.toBalance() ?: Balance(),
            payWithHolding = payWithHolding ?: 0,
            transactions = transactions?.map { it.toTransaction() } ?: emptyList()
        )
    }
}
