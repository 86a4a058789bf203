/*
 * Result record saying whether something is a receipt, with optional date, amount and claim type.
 */
package com.lordazo.features.jaldelio.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeminiClaimReceipt(
    val isReceipt: Boolean,
    val receiptDate: String?,
    val receiptAmount: String?,
    val claimType: String?
)
