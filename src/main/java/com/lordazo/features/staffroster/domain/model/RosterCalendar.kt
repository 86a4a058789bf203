/*
 * Groups one date's shifts with availability flags and colors.
 */
package com.lordazo.features.staffroster.domain.model

import com.lordazo.features.core.domain.model.Shift

data class RosterCalendar(
    val date : String,
    val shifts : List<Shift>,
    val isShiftAvailabilityExists : Boolean,
    val shiftAvailabilityIsAvailable : Boolean,
    val hasNonDropppedShiftToday : Boolean,
    val color : List<String>
) {

    /**
     * Computed once at construction. It matches "Dropped" case-insensitively and is left out of
     * equals and copy.
     */
    val nonDroppedShift : List<Shift> = shifts.filter { it.status.equals("Dropped", true).not() }
}
