package com.lordazo.features.staffleave.domain.model

/**
 * Leave Duration Domain Model
 *
 * Used for staff-side leave duration calculation.
 */
data class LeaveDuration(
    val duration: String
)
