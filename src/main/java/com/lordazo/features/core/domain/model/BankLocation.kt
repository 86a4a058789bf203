/*
 * Pairs a country string with a bic string for one location.
 */
package com.lordazo.features.core.domain.model

data class BankLocation(
    val country : String,
    val bic: String
)
