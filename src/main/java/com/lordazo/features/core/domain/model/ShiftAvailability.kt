/*
 * One availability record with ranked shifts; hasAvailability comes only from the rankings, not
 * from isAvailable.
 */
package com.lordazo.features.core.domain.model

data class ShiftAvailability(
    val id: String,
    val isAvailable: Boolean,
    val rankings: List<ShiftRanking>,
    val assignmentId: String,
) {
    val hasAvailability: Boolean = rankings.any { it.isAvailable }
}
