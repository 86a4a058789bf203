/*
 * Holds a deduction's name and amount, with the amount kept as text.
 */
package com.lordazo.features.staffmywallet.domain.model

data class Deduction(val name: String, val amount: String)
