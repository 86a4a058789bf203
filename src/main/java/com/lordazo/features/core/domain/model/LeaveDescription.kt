/*
 * Pairs a display label with its description text.
 */
package com.lordazo.features.core.domain.model

data class LeaveDescription(
    val label: String,
    val description: String
)
