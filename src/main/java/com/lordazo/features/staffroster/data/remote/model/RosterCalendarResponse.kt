/*
 * Decodes one roster calendar day from JSON with Moshi and turns it into the domain
 * RosterCalendar; every field is nullable on the wire, and toRosterCalendar replaces each null
 * with a neutral default so callers never see null.
 */
package com.lordazo.features.staffroster.data.remote.model

import com.lordazo.features.core.data.remote.model.ShiftResponse
import com.lordazo.features.staffroster.domain.model.RosterCalendar
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RosterCalendarResponse(
    @param:Json(name = "date") val date: String?,
    @param:Json(name = "confirmedShifts") val shifts: List<ShiftResponse>?,
    @param:Json(name = "shiftAvailabilityExists") val isShiftAvailabilityExists: Boolean?,
    @param:Json(name = "shiftAvailabilityIsAvailable") val shiftAvailabilityIsAvailable: Boolean?,
    @param:Json(name = "hasNonDropppedShiftToday") val hasNonDropppedShiftToday: Boolean?,
    @param:Json(name = "color") val color: List<String?>?,
) {
    /**
     * Null lists become empty, null flags become false, and null entries inside color become empty
     * strings so list positions are kept, e.g. ["red", null] gives ["red", ""].
     */
    fun toRosterCalendar(): RosterCalendar =
        RosterCalendar(
            date = date.orEmpty(),
            shifts = shifts?.map { it.toShift() } ?: emptyList(),
            isShiftAvailabilityExists = isShiftAvailabilityExists ?: false,
            shiftAvailabilityIsAvailable = shiftAvailabilityIsAvailable ?: false,
            hasNonDropppedShiftToday = hasNonDropppedShiftToday ?: false,
            color = color?.map { it.orEmpty() } ?: emptyList(),
        )
}
