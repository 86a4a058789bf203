/*
 * Holds the payment summary read from JSON, with amounts and labels as strings plus a list of
 * deductions, and maps it to the domain PaymentDetails. A missing string becomes an empty string
 * and a missing deductions list becomes an empty list, so every value passed to PaymentDetails is
 * non-null.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.lordazo.features.staffmywallet.domain.model.PaymentDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDetailsResponse(
    @Json(name = "basicPay") val basicPay: String?,
    @Json(name = "allowances") val allowances: String?,
    @Json(name = "otPay") val otPay: String?,
    @Json(name = "monthEnd") val monthEnd: String?,
    @Json(name = "amountPaid") val amountPaid: String?,
    @Json(name = "totalAmount") val totalAmount: String?,
    @Json(name = "creditDebit") val creditDebit: String?,
    @Json(name = "availableAmount") val availableAmount: String?,
    @Json(name = "reconMonth") val reconMonth: String?,
    @Json(name = "payWithHolding") val payWithHolding: String?,
    @Json(name = "claims") val claims: String?,
    @Json(name = "incentives") val incentives: String?,
    @Json(name = "deductions") val deductions: List<DeductionResponse>?,
    @Json(name = "payWithHoldingAmount") val payWithHoldingAmount: String?,
    @Json(name = "currency") val currency: String?,
){
    /**
     * Each deduction goes through DeductionResponse.toDeduction, so its own null name or amount
     * also becomes empty, and the list keeps the response's order. Amounts stay as text, and
     * nothing here parses them or applies the currency.
     */
    fun toPaymentDetails(): PaymentDetails {
        return PaymentDetails(
            basicPay = basicPay ?: "",
            allowances = allowances ?: "",
            otPay = otPay ?: "",
            monthEnd = monthEnd ?: "",
            amountPaid = amountPaid ?: "",
            totalAmount = totalAmount ?: "",
            creditDebit = creditDebit ?: "",
            availableAmount = availableAmount ?: "",
            reconMonth = reconMonth ?: "",
            payWithHolding = payWithHolding ?: "",
            claims = claims ?: "",
            incentives = incentives ?: "",
            deductions = deductions?.map { it.toDeduction() } ?: emptyList(),
            payWithHoldingAmount = payWithHoldingAmount ?: "",
            currency = currency ?: ""

        )
    }

}
