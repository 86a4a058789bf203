/*
 * Immutable holder of one pay statement's figures, kept as text with empty defaults so a partly
 * filled instance can be built; deductions is the only field that is a typed list.
 */
package com.lordazo.features.staffmywallet.domain.model

data class PaymentDetails(
    val basicPay: String = "",
    val allowances: String = "",
    val otPay: String = "",
    val monthEnd: String = "",
    val amountPaid: String = "",
    val totalAmount: String = "",
    val creditDebit: String = "",
    val availableAmount: String = "",
    val reconMonth: String = "",
    val payWithHolding: String = "",
    val claims: String = "",
    val incentives: String = "",
    val deductions: List<Deduction> = emptyList(),
    val payWithHoldingAmount: String = "",
    val currency: String = ""
)
