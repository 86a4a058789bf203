/*
 * Request body for submitting claims under an assignment, with a top-level draft flag and an
 * optional on-behalf assignment id. Each nested claim detail holds receipt and currency amounts as
 * strings, attachments to add plus ids of ones to delete, co-payment and GST values, and mileage
 * endpoints with distance. The two detail checks only test whether each mileage endpoint has both
 * coordinates.
 */
package com.lordazo.features.jaldelio.domain.model

import com.lordazo.features.core.domain.model.AttachmentRequest
import com.lordazo.features.core.domain.model.DescriptionRequest
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at compile time; every property defaults to null, so callers set
 * only what a request needs.
 */
@JsonClass(generateAdapter = true)
data class ClaimRequest(
    var assignmentId: String? = null,
    var isDraft: Boolean? = null,
    var claims: List<ClaimDetailRequest>? = null,
    var assignmentIdOnBehalf: String? = null,
) {
    @JsonClass(generateAdapter = true)
    data class ClaimDetailRequest(
        var isDraft: Boolean? = null,
        var receipts: List<AttachmentRequest>? = null,
        var claimId: String? = null,
        var claimType: String? = null,
        var claimSubtype: String? = null,
        var receiptDate: String? = null,
        var receiptId: String? = null,
        var receiptAmount: String? = null,
        var currencyAmount: String? = null,
        var currency: String? = null,
        var conversionRate: String? = null,
        var conversionMode: String? = null,
        var noReceiptRemarks: String? = null,
        var deletedReceipts: List<String>? = null,
        var description: List<DescriptionRequest>? = null,
        var costCenter: String? = null,
        var costCenterName: String? = null,
        var finalReceiptAmount: String? = null,
        var coPaymentValue: String? = null,
        var coPaymentUnit: String? = null,
        var docs: List<AttachmentRequest>? = null,
        var deletedDocs: List<String>? = null,
        var gst: String? = null,
        var showGst: Boolean? = null,
        var gstAmount: String? = null,
        var copaymentAmount: String? = null,
        var addressFrom: String? = null,
        var latitudeFrom: Double? = null,
        var longitudeFrom: Double? = null,
        var addressTo: String? = null,
        var latitudeTo: Double? = null,
        var longitudeTo: Double? = null,
        var totalDistance: Double? = null,
        var perKmDistanceAmount: Double? = null,
    ) {
        // Checks only for null, so a latitude or longitude of 0.0 still counts as valid.
        fun isMileageFromCoordinateValid(): Boolean {
            return latitudeFrom != null && longitudeFrom != null
        }

        // Same rule for the destination pair: both coordinates must be non-null.
        fun isMileageToCoordinateValid(): Boolean {
            return latitudeTo != null && longitudeTo != null
        }
    }
}
