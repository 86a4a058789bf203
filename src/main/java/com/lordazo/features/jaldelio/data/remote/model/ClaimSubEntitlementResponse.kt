/*
 * Maps the JSON form of one claim sub-entitlement into the domain SubClaimEntitlement, replacing
 * each absent or null field with a fixed default so the domain object holds no nulls.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.lordazo.features.jaldelio.domain.model.CoPaymentEE
import com.lordazo.features.jaldelio.domain.model.SubClaimEntitlement
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * JSON keys differ from property names in two places: claimSubtype fills type and claimAmount
 * fills totalAmount. Amounts arrive as strings, while the cap and the per-km rate arrive as
 * doubles.
 */
@JsonClass(generateAdapter = true)
data class ClaimSubEntitlementResponse(
    @Json(name = "claimSubtype") val type: String?,
    @Json(name = "claimAmount") val totalAmount: String?,
    @Json(name = "amountUsed") val amountUsed: String?,
    @Json(name = "remainingAmount") val remainingAmount: String?,
    @Json(name = "coPaymentEe") val coPaymentEe: CoPaymentEEResponse?,
    @Json(name = "coPaymentCap") val coPaymentCap: Double?,
    @Json(name = "isShowOnlyToAdmin") val isShowOnlyToAdmin: Boolean?,
    @Json(name = "expiryDate") val expiryDate: String?,
    @Json(name = "endDate") val endDate: String?,
    @Json(name = "amountPerKm") val amountPerKm: Double?
) {
    /**
     * Null strings become "", null doubles become 0.0, a null flag becomes false, and a null
     * coPaymentEe becomes CoPaymentEE(false, "", 0.0). After this call, a missing amountPerKm can
     * no longer be told apart from a real 0.0.
     */
    fun toClaimSubEntitlement(): SubClaimEntitlement {
        return SubClaimEntitlement(
            type = type ?: "",
            totalAmount = totalAmount ?: "",
            amountUsed = amountUsed ?: "",
            remainingAmount = remainingAmount ?: "",
            coPaymentEe = coPaymentEe?.toCoPaymentEE() ?: CoPaymentEE(false, "", 0.0),
            coPaymentCap = coPaymentCap ?: 0.0,
            isShowOnlyToAdmin = isShowOnlyToAdmin ?: false,
            expiryDate = expiryDate ?: "",
            endDate = endDate ?: "",
            amountPerKm = amountPerKm ?: 0.0
        )
    }
}
