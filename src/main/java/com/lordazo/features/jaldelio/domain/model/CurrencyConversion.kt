/*
 * Holds a pair of exchange-rate strings, one for each conversion direction.
 */
package com.lordazo.features.jaldelio.domain.model

data class CurrencyConversion(
    val sgdFor1Currency: String,
    val currencyFor1Sgd: String
)
