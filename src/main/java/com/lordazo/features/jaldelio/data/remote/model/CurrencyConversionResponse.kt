/*
 * Carries the two conversion-rate strings from the API and maps them to the domain
 * CurrencyConversion.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.lordazo.features.jaldelio.domain.model.CurrencyConversion
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class for currency conversion response
 */
@JsonClass(generateAdapter = true)
data class CurrencyConversionResponse(
    @Json(name = "sgdFor1Currency")
    val sgdFor1Currency: String?,
    
    @Json(name = "currencyFor1Sgd")
    val currencyFor1Sgd: String?
) {
    /**
     * Convert response to domain model
     */
    fun toCurrencyConversion(): CurrencyConversion {
        // A null or missing rate becomes an empty string, so an absent rate looks the same as a
        // blank one.
        return CurrencyConversion(
            sgdFor1Currency = sgdFor1Currency ?: "",
            currencyFor1Sgd = currencyFor1Sgd ?: ""
        )
    }
}
