/*
 * Holds a narrower set of pay figures as text plus a deduction list, all defaulting to empty.
 */
package com.lordazo.features.staffmywallet.domain.model

data class PaymentProsoftDetails(
    val claims: String = "",
    val incentives: String = "",
    val payWithHoldingAmount: String = "",
    val bonuses: String = "",
    val deductions: List<Deduction> = emptyList(),
    val amountPaid: String = ""
)
