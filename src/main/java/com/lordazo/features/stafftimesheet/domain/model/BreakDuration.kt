/*
 * Wraps a break duration that is kept as a plain, unparsed string.
 */
package com.lordazo.features.stafftimesheet.domain.model

data class BreakDuration(
    val breakDuration: String
)
