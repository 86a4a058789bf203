/*
 * Immutable record of one open shift: times, site details, role, date and status.
 */
package com.lordazo.features.staffroster.domain.model

/**
 * Each time is kept as separate hour, minute and text fields.
 */
data class TakeOpenShift(
    val id: String,
    val shiftPatternName: String,
    val startHour: Int,
    val startMinute: Int,
    val startTimeAmPm: String,
    val endHour: Int,
    val endMinute: Int,
    val endTimeAmPm: String,
    val siteName: String,
    val siteAddress: String,
    val sitePostalCode: String,
    val role: String,
    val date: String,
    val status: String
)
