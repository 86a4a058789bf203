/*
 * Holds one special-run record as parsed from JSON, with every field a nullable string, and maps
 * it onto the domain SpecialRun type.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.lordazo.features.staffmywallet.domain.model.SpecialRun
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class SpecialRunResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "claims") val claims: String?,
    @Json(name = "incentives") val incentives: String?,
    @Json(name = "bonuses") val bonuses: String?,
    @Json(name = "nettAmount") val nettAmount: String?,
    @Json(name = "remarks") val remarks: String?
) {
    /**
     * A missing id becomes a fresh random UUID string, so two conversions of the same id-less
     * response get different ids. Every other missing field becomes an empty string.
     */
    fun toSpecialRun(): SpecialRun = SpecialRun(
        id = id ?: UUID.randomUUID().toString(),
        claims = claims.orEmpty(),
        incentives = incentives.orEmpty(),
        bonuses = bonuses.orEmpty(),
        nettAmount = nettAmount.orEmpty(),
        remarks = remarks.orEmpty()
    )
}
