/*
 * Pairs a label with its description text for a claim.
 */
package com.lordazo.features.core.domain.model

data class ClaimDescription(
    val label: String,
    val description: String
)
