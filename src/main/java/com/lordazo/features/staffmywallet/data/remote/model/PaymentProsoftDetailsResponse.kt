/*
 * Holds payment fields as read from JSON and converts them to the domain PaymentProsoftDetails,
 * replacing each null with an empty value.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.lordazo.features.staffmywallet.domain.model.PaymentProsoftDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentProsoftDetailsResponse(
    @Json(name = "claims") val claims: String?,
    @Json(name = "incentives") val incentives: String?,
    @Json(name = "payWithHoldingAmount") val payWithHoldingAmount: String?,
    @Json(name = "bonuses") val bonuses: String?,
    @Json(name = "deductions") val deductions: List<DeductionResponse>?,
    @Json(name = "amountPaid") val amountPaid: String?
) {
    /**
     * Null strings become "" and a null list becomes an empty list. A present list is mapped
     * element by element through toDeduction, keeping order, so {"claims":null,"deductions":null}
     * gives claims "" and deductions [].
     */
    fun toPaymentProsoftDetails(): PaymentProsoftDetails {
        return PaymentProsoftDetails(
            claims = claims.orEmpty(),
            incentives = incentives.orEmpty(),
            payWithHoldingAmount = payWithHoldingAmount.orEmpty(),
            bonuses = bonuses.orEmpty(),
            deductions = deductions?.map(DeductionResponse::toDeduction).orEmpty(),
            amountPaid = amountPaid.orEmpty()
        )
    }
}
