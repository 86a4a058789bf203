/*
 * Carries a currency and an amount read from JSON, and maps them positionally to PrimaryBalance,
 * turning null into "" and 0.0.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.lordazo.features.staffmywallet.domain.model.PrimaryBalance
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrimaryBalanceResponse(
    @Json(name = "currency") val currency: String?,
    @Json(name = "amount") val amount: Double?,
) {
    fun toPrimaryBalance(): PrimaryBalance {
        return PrimaryBalance(
            currency.orEmpty(),
            amount ?: 0.0
        )
    }
}
