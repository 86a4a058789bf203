/*
 * Maps the leave entitlement JSON object onto a response type and converts it to the domain
 * LeaveEntitlement. Some JSON keys differ from the property names, such as leaveSub and leaveType.
 * Every field is nullable here, so the object still decodes when keys are missing.
 * toLeaveEntitlement then removes the nulls, using an empty list for absent sub-entitlements and
 * an empty string for each other absent value.
 */
package com.lordazo.features.staffleave.data.remote.model

import com.lordazo.features.staffleave.domain.model.LeaveEntitlement
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaveEntitlementResponse(
    @Json(name = "leaveSub") val subLeaveEntitlement: List<LeaveSubEntitlementResponse>?,
    @Json(name = "leaveType") val type: String?,
    @Json(name = "entitledAmount") val entitledAmount: String?,
    @Json(name = "balance") val balance: String?,
    @Json(name = "pendingNotApproved") val pendingNotApproved: String?,
    @Json(name = "approvedNotTaken") val approvedNotTaken: String?,
    @Json(name = "taken") val taken: String?,
    @Json(name = "adjustment") val adjustment: String?,
    @Json(name = "broughtForward") val broughtForward: String?,
    @Json(name = "expiryDate") val expiryDate: String?,
    @Json(name = "earned") val earned: String?,
    @Json(name = "startDate") val startDate: String?,
    @Json(name = "endDate") val endDate: String?,
    @Json(name = "remarks") val remarks: String?,
    @Json(name = "leaveEntitlementTabId") val leaveEntitlementTabId: String?,
) {
    /**
     * Sub-entries are converted one by one with toSubLeaveEntitlement and keep their original
     * order. The amounts and dates are passed through as text, with no parsing or range checks at
     * this step.
     */
    fun toLeaveEntitlement(): LeaveEntitlement {
        return LeaveEntitlement(
            leaveSub = subLeaveEntitlement?.map { subLeaveEntitlementResponse ->
                subLeaveEntitlementResponse.toSubLeaveEntitlement()
            } ?: emptyList(),
            leaveType = type.orEmpty(),
            entitledAmount = entitledAmount.orEmpty(),
            balance = balance.orEmpty(),
            pendingNotApproved = pendingNotApproved.orEmpty(),
            approvedNotTaken = approvedNotTaken.orEmpty(),
            taken = taken.orEmpty(),
            adjustment = adjustment.orEmpty(),
            broughtForward = broughtForward.orEmpty(),
            expiryDate = expiryDate.orEmpty(),
            earned = earned.orEmpty(),
            startDate = startDate.orEmpty(),
            endDate = endDate.orEmpty(),
            remarks = remarks.orEmpty(),
            leaveEntitlementTabId = leaveEntitlementTabId.orEmpty()
        )
    }
}
