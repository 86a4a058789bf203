/*
 * Pairs an id with a PrimaryBalance, both defaulting when not given.
 */
package com.lordazo.features.staffmywallet.domain.model

data class Balance(
    val id: String = "",
    val primaryBalance: PrimaryBalance = PrimaryBalance()
)
