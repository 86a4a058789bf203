/*
 * Holds one history entry's id, time and description, all required text.
 */
package com.lordazo.features.staffmywallet.domain.model

data class History(
    val id: String,
    val time: String,
    val description: String
)
