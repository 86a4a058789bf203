/*
 * Holds final receipt, GST and co-payment amounts from JSON, each possibly null, and maps them to
 * the domain ClaimFinalReceiptAmount.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.lordazo.features.jaldelio.domain.model.ClaimFinalReceiptAmount
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimFinalReceiptAmountResponse(
    @Json(name = "finalReceiptAmount") val finalReceiptAmount: Double?,
    @Json(name = "gstAmount") val gstAmount: Double?,
    @Json(name = "copaymentAmount") val copaymentAmount: Double?
) {
    /**
     * Missing amounts become 0.0 so the domain model never holds null; a null gstAmount yields
     * 0.0.
     */
    fun toClaimFinalReceiptAmount(): ClaimFinalReceiptAmount {
        return ClaimFinalReceiptAmount(
            finalReceiptAmount = finalReceiptAmount ?: 0.0,
            gstAmount = gstAmount ?: 0.0,
            copaymentAmount = copaymentAmount ?: 0.0
        )
    }
}
