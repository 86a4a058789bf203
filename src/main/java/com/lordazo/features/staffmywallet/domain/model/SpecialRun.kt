/*
 * One special run's id, amounts and remarks, all required text fields.
 */
package com.lordazo.features.staffmywallet.domain.model

data class SpecialRun(
    val id: String,
    val claims: String,
    val incentives: String,
    val bonuses: String,
    val nettAmount: String,
    val remarks: String
)
