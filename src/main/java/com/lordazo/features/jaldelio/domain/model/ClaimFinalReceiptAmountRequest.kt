/*
 * Holds the optional receipt amount, co-payment, GST and receipt date values carried as JSON;
 * every property is mutable and defaults to null.
 */
package com.lordazo.features.jaldelio.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimFinalReceiptAmountRequest(
    var receiptAmount: String? = null,
    var coPaymentValue: Double? = null,
    var coPaymentUnit: String? = null,
    var coPaymentCap: Double? = null,
    var gst: String? = null,
    var receiptDate: String? = null,
)
