/*
 * Pairs a currency with a numeric amount, defaulting to empty and zero.
 */
package com.lordazo.features.staffmywallet.domain.model

data class PrimaryBalance(
    val currency: String = "",
    val amount: Double = 0.0
)
