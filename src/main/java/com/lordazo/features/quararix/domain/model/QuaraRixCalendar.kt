/*
 * A calendar day with confirmed shifts and reassignable shiftPatterns; hasNonDroppedShift is
 * stored, not computed.
 */
package com.lordazo.features.quararix.domain.model

import com.lordazo.features.core.domain.model.Shift

data class QuaraRixCalendar(
    val date: String,
    val dayOfWeek: String,
    val hasNonDroppedShift: Boolean,
    val confirmedShifts: List<Shift>,
    var shiftPatterns: List<Shift>

)
