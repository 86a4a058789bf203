/*
 * Holds one claim as it arrives in JSON and turns it into the domain Claim the rest of the app
 * uses. Moshi fills the class through a generated adapter, and every property is nullable, so
 * absent or null JSON keys never fail parsing. The toClaim method then fills each gap with a fixed
 * default. Nested response lists and the pay-no-bill object are converted through their own
 * to-domain methods. Two values are also reshaped on the way: the receipt date and the conversion
 * rate.
 */
package com.lordazo.features.core.data.remote.model

import ci.DetailContent
import strings.StringTrimUtils
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.core.domain.model.ClaimPayNoBill
import java.util.UUID
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Several Kotlin names differ from their JSON keys: associateJobOrderName becomes role, claimType
 * and claimSubtype become type and subType, description becomes descriptions, and approvedDetails
 * becomes approverDetails. Any rename must keep the Json name strings, because only those are
 * matched against the payload. Amounts are typed inconsistently. receiptAmount and currencyAmount
 * are read as strings, while gstAmount, finalReceiptAmount and copaymentAmount are read as
 * doubles.
 */
@JsonClass(generateAdapter = true)
data class ClaimResponse(
    @Json(name = "_id") val id: String?,
    @Json(name = "assignmentId") val assignmentId: String?,
    @Json(name = "associateJobOrderName") val role: String?,
    @Json(name = "clientLogoUrl") val clientLogoUrl: String?,
    @Json(name = "profilePicUrl") val profilePicUrl: String?,
    @Json(name = "clientName") val clientName: String?,
    @Json(name = "associateName") val associateName: String?,
    @Json(name = "receiptAmount") val receiptAmount: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "isDraft") val isDraft: Boolean?,
    @Json(name = "claimType") val type: String?,
    @Json(name = "claimSubtype") val subType: String?,
    @Json(name = "submittedTime") val submitTime: String?,
    @Json(name = "rejectionRemarks") val rejectionRemarks: String?,
    @Json(name = "currency") val currency: String?,
    @Json(name = "receiptDate") val receiptDate: String?,
    @Json(name = "conversionRate") val conversionRate: Double?,
    @Json(name = "currencyAmount") val currencyAmount: String?,
    @Json(name = "costCenter") val costCenter: String?,
    @Json(name = "costCenterName") val costCenterName: String?,
    @Json(name = "description") val descriptions: List<ClaimDescriptionResponse>?,
    @Json(name = "receiptUrls") val receiptUrls: List<String>?,
    @Json(name = "approved") val approvedStatus: List<ClaimApprovedResponse>?,
    @Json(name = "rejected") val rejectedStatus: List<ClaimRejectedResponse>?,
    @Json(name = "processed") val processedStatus: List<ClaimProcessedResponse>?,
    @Json(name = "canAddPayNoBill") val canAddPayNoBill: Boolean?,
    @Json(name = "payNoBill") val payNoBill: ClaimPayNoBillResponse?,
    @Json(name = "timezone") val timezone: String?,
    @Json(name = "assignmentCurrency") val assignmentCurrency: String?,
    @Json(name = "pendingApprovalManagerName") val pendingApprovalManagerName: String?,
    @Json(name = "gst") val gst: String?,
    @Json(name = "gstAmount") val gstAmount: Double?,
    @Json(name = "showGst") val showGst: Boolean?,
    @Json(name = "finalReceiptAmount") val finalReceiptAmount: Double?,
    @Json(name = "coPaymentValue") val coPaymentValue: Double?,
    @Json(name = "coPaymentUnit") val coPaymentUnit: String?,
    @Json(name = "docUrls") val docUrls: List<ClaimDocUrlResponse>?,
    @Json(name = "statutoryCountry") val statutoryCountry: String?,
    @Json(name = "approvedDetails") val approverDetails: List<ApproverLevelResponse>?,
    @Json(name = "copaymentAmount") val copaymentAmount: Double?,
    @Json(name = "addressFrom") val addressFrom: String?,
    @Json(name = "latitudeFrom") val latitudeFrom: Double?,
    @Json(name = "longitudeFrom") val longitudeFrom: Double?,
    @Json(name = "addressTo") val addressTo: String?,
    @Json(name = "latitudeTo") val latitudeTo: Double?,
    @Json(name = "longitudeTo") val longitudeTo: Double?,
    @Json(name = "totalDistance") val totalDistance: Double?,
    @Json(name = "perKmDistanceAmount") val perKmDistanceAmount: Double?,
    @Json(name = "noReceiptRemarks") val noReceiptRemarks: String?,
    @Json(name = "createdTime") val createdTime: String?,
) {
    // Builds a Claim with no nulls. Missing strings become "", missing booleans false, and missing
    // doubles 0.0. Missing lists become empty lists, and a missing payNoBill becomes a default
    // ClaimPayNoBill(). A missing id or assignmentId gets a fresh random UUID, so calling this
    // twice on the same response without an id gives two different ids.
    fun toClaim(): Claim {
        // Read once and reused in two places: as the text that seeds the StringBuilder appended to
        // receiptDate, and as the Claim's own timezone. Both therefore see "" when the JSON has no
        // timezone, and the builder then starts empty.
        val timezone = this.timezone.orEmpty()
        // receiptDate joins two pieces. The first is padOrTruncate(6, ...) applied to the raw
        // date, or to "" if it is absent. The second is the builder's contents after
        // DetailContent.pad is called on it with ":" and 3. conversionRate is formatted to two
        // decimals, so 1.2345 gives "1.23" and a null rate gives "0.00". The decimal separator
        // follows the device's default locale.
        return Claim(
            id = this.id ?: UUID.randomUUID().toString(),
            assignmentId = this.assignmentId ?: UUID.randomUUID().toString(),
            role = this.role.orEmpty(),
            clientLogoUrl = this.clientLogoUrl.orEmpty(),
            profilePicUrl = this.profilePicUrl.orEmpty(),
            clientName = this.clientName.orEmpty(),
            associateName = this.associateName.orEmpty(),
            receiptAmount=this.receiptAmount.orEmpty(),
            status = this.status.orEmpty(),
            isDraft = this.isDraft ?: false,
            type = this.type.orEmpty(),
            subType = this.subType.orEmpty(),
            submitTime = this.submitTime.orEmpty(),
            rejectionRemarks = this.rejectionRemarks.orEmpty(),
            currency = this.currency.orEmpty(),
            // receipt date combined with the formatted timezone
            receiptDate = "${
                StringTrimUtils.padOrTruncate(6, this.receiptDate.orEmpty())
            }${StringBuilder(timezone).also { DetailContent.pad(it, ":", 3) }}",
            conversionRate = String.format("%.2f", this.conversionRate ?: 0.0),
            currencyAmount = this.currencyAmount.orEmpty(),
            costCenter = this.costCenter.orEmpty(),
            costCenterName = this.costCenterName.orEmpty(),
            descriptions = this.descriptions?.map { it.toClaimDescription() }.orEmpty(),
            receiptUrls = this.receiptUrls.orEmpty(),
            approvedStatus = this.approvedStatus?.map { it.toClaimApproved() }.orEmpty(),
            rejectedStatus = this.rejectedStatus?.map { it.toClaimRejected() }.orEmpty(),
            processedStatus = this.processedStatus?.map { it.toClaimProcessed() }
                .orEmpty(),
            canAddPayNoBill = this.canAddPayNoBill ?: false,
            payNoBill = this.payNoBill?.toClaimPayNoBill() ?: ClaimPayNoBill(),
            timezone = timezone,
            assignmentCurrency = this.assignmentCurrency.orEmpty(),
            pendingApprovalManagerName = this.pendingApprovalManagerName.orEmpty(),
            gst = this.gst.orEmpty(),
            gstAmount = this.gstAmount ?: 0.0,
            showGst = this.showGst ?: false,
            finalReceiptAmount = this.finalReceiptAmount ?: 0.0,
            coPaymentValue = this.coPaymentValue ?: 0.0,
            coPaymentUnit = this.coPaymentUnit.orEmpty(),
            docUrls = this.docUrls?.map { it.toClaimDocUrl() }.orEmpty(),
            statutoryCountry = this.statutoryCountry.orEmpty(),
            approverDetails = this.approverDetails?.map { it.toApproverLevel() }.orEmpty(),
            copaymentAmount = this.copaymentAmount ?: 0.0,
            addressFrom = this.addressFrom.orEmpty(),
            latitudeFrom = this.latitudeFrom ?: 0.0,
            longitudeFrom = this.longitudeFrom ?: 0.0,
            addressTo = this.addressTo.orEmpty(),
            latitudeTo = this.latitudeTo ?: 0.0,
            longitudeTo = this.longitudeTo ?: 0.0,
            totalDistance = this.totalDistance ?: 0.0,
            perKmDistanceAmount = this.perKmDistanceAmount ?: 0.0,
            noReceiptRemarks = this.noReceiptRemarks.orEmpty(),
            createdTime = this.createdTime.orEmpty()
        )
    }
}
