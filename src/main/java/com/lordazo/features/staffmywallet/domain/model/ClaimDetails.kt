/*
 * Holds a claim's id, type and subtype, each defaulting to empty.
 */
package com.lordazo.features.staffmywallet.domain.model

data class ClaimDetails(
    val id: String = "",
    val type: String = "",
    val subType: String = ""
)
