/*
 * Holds one sub-entitlement entry of a leave entitlement as read from JSON, where the key
 * "leaveSubType" feeds the property type. It prints its own fields and maps itself to the domain
 * SubLeaveEntitlement.
 */
package com.lordazo.features.staffleave.data.remote.model

import com.lordazo.features.staffleave.domain.model.SubLeaveEntitlement
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaveSubEntitlementResponse(
    @Json(name = "leaveSubType") val type: String?,
    @Json(name = "entitledAmount") val entitledAmount: String?,
    @Json(name = "balance") val balance: String?,
    @Json(name = "expiryDate") val expiryDate: String?,
    @Json(name = "earned") val earned: String?,
    @Json(name = "startDate") val startDate: String?,
    @Json(name = "endDate") val endDate: String?,
    @Json(name = "remarks") val remarks: String?,
) {
    /**
     * Each field is listed in declaration order, and a null field prints as the text null. For
     * example, a response with only type "A" set prints as LeaveSubEntitlementResponse(type=A,
     * entitledAmount=null, …, remarks=null).
     */
    override fun toString(): String = buildString {
        append("LeaveSubEntitlementResponse(")
        append("type=")
        append(type)
        append(", ")
        append("entitledAmount=")
        append(entitledAmount)
        append(", ")
        append("balance=")
        append(balance)
        append(", ")
        append("expiryDate=")
        append(expiryDate)
        append(", ")
        append("earned=")
        append(earned)
        append(", ")
        append("startDate=")
        append(startDate)
        append(", ")
        append("endDate=")
        append(endDate)
        append(", ")
        append("remarks=")
        append(remarks)
        append(')')
    }

    /**
     * Every null field becomes an empty string in the domain model, so the mapped
     * SubLeaveEntitlement never holds null strings, but it can no longer tell a missing value from
     * an empty one.
     */
    fun toSubLeaveEntitlement() = SubLeaveEntitlement(
        type = type.orEmpty(),
        entitledAmount = entitledAmount.orEmpty(),
        balance = balance.orEmpty(),
        expiryDate = expiryDate.orEmpty(),
        earned = earned.orEmpty(),
        startDate = startDate.orEmpty(),
        endDate = endDate.orEmpty(),
        remarks = remarks.orEmpty()
    )
}
