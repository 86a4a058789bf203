/*
 * Immutable wrapper around a single end date held as a string.
 */
package com.lordazo.features.staffleave.domain.model

data class LeaveMaternityEndDate(
    val endDate: String
)
