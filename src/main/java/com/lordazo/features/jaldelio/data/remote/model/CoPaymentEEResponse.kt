/*
 * Maps a co-payment block from JSON into the domain CoPaymentEE, replacing nulls with an inactive
 * flag, an empty unit and a value of 0.0.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.lordazo.features.jaldelio.domain.model.CoPaymentEE
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoPaymentEEResponse(
    @Json(name = "isActive") val isActive: Boolean?,
    @Json(name = "unit") val unit: String?,
    @Json(name = "value") val value: Double?
) {
    /**
     * Any subset of the fields may be null, and each one falls back to its default independently.
     */
    fun toCoPaymentEE(): CoPaymentEE {
        return CoPaymentEE(
            isActive = isActive ?: false,
            unit = unit ?: "",
            value = value ?: 0.0
        )
    }
}
