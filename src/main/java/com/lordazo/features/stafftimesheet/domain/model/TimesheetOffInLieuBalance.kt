/*
 * Holds an off-in-lieu balance as a single double-precision number.
 */
package com.lordazo.features.stafftimesheet.domain.model

data class TimesheetOffInLieuBalance(
    val balance: Double
)
