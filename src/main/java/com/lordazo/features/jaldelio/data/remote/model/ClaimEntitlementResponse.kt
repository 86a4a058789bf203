/*
 * Holds one claim entitlement exactly as read from JSON, with every field nullable and several
 * JSON keys mapped to different property names. toClaimEntitlement turns it into the domain
 * ClaimEntitlement. It converts the nested sub-entitlements and the co-payment response through
 * their own mappers, and it replaces each missing value with an empty string, false, 0.0 or an
 * empty list.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.lordazo.features.jaldelio.domain.model.ClaimEntitlement
import com.lordazo.features.jaldelio.domain.model.CoPaymentEE
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimEntitlementResponse (
    @Json(name = "claimSub") val subClaimEntitlement:List<ClaimSubEntitlementResponse>?,
    @Json(name = "claimType") val type:String?,
    @Json(name = "claimAmount")val totalAmount:String?,
    @Json(name = "amountUsed") val amountUsed:String?,
    @Json(name = "remainingAmount") val remainingAmount:String?,
    @Json(name = "coPaymentEe") val coPaymentEe:CoPaymentEEResponse?,
    @Json(name = "coPaymentCap") val coPaymentCap:Double?,
    @Json(name = "claimEntitlementTabId") val claimEntitlementTabId:String?,
    @Json(name = "isShowOnlyToAdmin") val isShowOnlyToAdmin:Boolean?,
    @Json(name = "expiryDate") val expiryDate:String?,
    @Json(name = "endDate") val endDate:String?,
    @Json(name = "amountPerKm") val amountPerKm:Double?
){
    /**
     * The sub-entitlements are mapped one by one and keep their order. A missing coPaymentEe
     * becomes CoPaymentEE(false, "", 0.0), so the result never holds null. For example, a response
     * that has only claimType "X" yields type "X", an empty sub-list, empty strings for the
     * amounts and dates, and 0.0 for coPaymentCap and amountPerKm. The amounts stay as strings and
     * are not parsed into numbers here.
     */
    fun toClaimEntitlement():ClaimEntitlement{
        return ClaimEntitlement(
            subClaimEntitlement = subClaimEntitlement?.map { it.toClaimSubEntitlement() } ?: listOf(),
            type = type ?: "",
            totalAmount = totalAmount ?: "",
            amountUsed = amountUsed ?: "",
            remainingAmount = remainingAmount ?: "",
            coPaymentEe = coPaymentEe?.toCoPaymentEE() ?: CoPaymentEE(false, "", 0.0),
            coPaymentCap = coPaymentCap ?: 0.0,
            claimEntitlementTabId = claimEntitlementTabId ?: "",
            isShowOnlyToAdmin = isShowOnlyToAdmin ?: false,
            expiryDate = expiryDate ?: "",
            endDate = endDate ?: "",
            amountPerKm = amountPerKm ?: 0.0
        )
    }
}
