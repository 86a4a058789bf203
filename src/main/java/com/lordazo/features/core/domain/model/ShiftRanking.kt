/*
 * One ranked shift option: start and end time strings, rank, availability, site and pattern.
 */
package com.lordazo.features.core.domain.model

data class ShiftRanking(
    val startTime: String,
    val endTime: String,
    val rank: Int,
    val isAvailable: Boolean,
    val jobSiteName: String,
    val shiftPatternId: String,
)
