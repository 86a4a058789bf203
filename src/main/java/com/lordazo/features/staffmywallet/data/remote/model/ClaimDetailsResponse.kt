/*
 * Holds one claim as it arrives in JSON, with every field nullable, and turns it into the domain
 * model with fallbacks for missing values.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.lordazo.features.staffmywallet.domain.model.ClaimDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class ClaimDetailsResponse(
        @Json(name = "claimId") val id: String?,
        @Json(name = "claimType") val type: String?,
        @Json(name = "claimSubtype") val subType: String?
) {
    /**
     * A missing id becomes a new random UUID on each call; a missing type or subtype becomes an
     * empty string.
     */
    fun toClaimDetails(): ClaimDetails =
            ClaimDetails(
                    id = id ?: UUID.randomUUID().toString(),
                    type = type ?: "",
                    subType = subType ?: ""
            )
}
