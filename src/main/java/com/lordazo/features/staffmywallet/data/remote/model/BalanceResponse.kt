/*
 * Holds a balance as it arrives in JSON and turns it into the domain model, with fallbacks for a
 * missing id or primary balance.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.lordazo.features.staffmywallet.domain.model.Balance
import com.lordazo.features.staffmywallet.domain.model.PrimaryBalance
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class BalanceResponse(
        @Json(name = "_id") val id: String?,
        @Json(name = "primaryBalance") val primaryBalance: PrimaryBalanceResponse?
) {
    /**
     * A missing id becomes a random UUID, different on each call. A missing primaryBalance becomes
     * PrimaryBalance() built with no arguments; otherwise the nested response is converted.
     */
    fun toBalance(): Balance =
            Balance(
                    id = id ?: UUID.randomUUID().toString(),
                    primaryBalance = primaryBalance?.toPrimaryBalance() ?: PrimaryBalance()
            )
}
