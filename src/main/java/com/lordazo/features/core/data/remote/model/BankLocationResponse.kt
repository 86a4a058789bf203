/*
 * Holds a bank location's country and BIC from the API, as nullable strings, and maps them to
 * BankLocation.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.BankLocation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankLocationResponse(
    @Json(name = "country") val country: String?,
    @Json(name = "bic") val bic: String?,
) {
    /**
     * Either missing field becomes an empty string, so the result never holds null.
     */
    fun toBankLocation(): BankLocation = BankLocation(
        country = country ?: "",
        bic = bic ?: "",
    )
}
