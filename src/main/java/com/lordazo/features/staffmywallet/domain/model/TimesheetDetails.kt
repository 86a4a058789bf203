/*
 * Holds one timesheet's hour totals as HoursMinutes values, plus the date worked and clock and
 * break times as strings.
 */
package com.lordazo.features.staffmywallet.domain.model

import com.lordazo.features.staffcore.domain.model.HoursMinutes

/**
 * Every field has a default, so TimesheetDetails() builds a blank record with empty strings and
 * default HoursMinutes.
 */
data class TimesheetDetails(
    val id: String = "",
    val workHours: HoursMinutes = HoursMinutes(),
    val paidHours: HoursMinutes = HoursMinutes(),
    val breakHours: HoursMinutes = HoursMinutes(),
    val totalWorkHours: HoursMinutes = HoursMinutes(),
    val hoursPaid: HoursMinutes = HoursMinutes(),
    val dateWorked: String = "",
    val clockIn: String = "",
    val clockOut: String = "",
    val breakIn: String = "",
    val breakOut: String = "",
)
