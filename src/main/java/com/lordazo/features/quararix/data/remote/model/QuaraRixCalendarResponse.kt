/*
 * Holds one calendar day as received, with every field nullable, and converts it to the domain
 * QuaraRixCalendar with defaults in place of nulls.
 */
package com.lordazo.features.quararix.data.remote.model

import com.lordazo.features.core.data.remote.model.ShiftResponse
import com.lordazo.features.quararix.domain.model.QuaraRixCalendar
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * hasNonDroppedShift is read from the key "hasNonDropppedShiftToday", which is matched letter for
 * letter.
 */
@JsonClass(generateAdapter = true)
public data class QuaraRixCalendarResponse(
  @Json(name = "date")
  public val date: String?,
  @Json(name = "dayOfWeek")
  public val dayOfWeek: String?,
  @Json(name = "hasNonDropppedShiftToday")
  public val hasNonDroppedShift: Boolean?,
  @Json(name = "confirmedShifts")
  public val confirmedShifts: List<ShiftResponse>?,
  @Json(name = "shiftPatterns")
  public val shiftPatterns: List<ShiftResponse>?,
) {
  public fun toQuaraRixCalendar(): QuaraRixCalendar {
    val safeDate = date ?: ""
    val safeDayOfWeek = dayOfWeek ?: ""
    // An absent flag counts as having no non-dropped shift.
    val safeHasNonDroppedShift = hasNonDroppedShift ?: false

    // Both shift lists go through ShiftResponse.toShift, and a null list becomes empty.
    return QuaraRixCalendar(
        date = safeDate,
        dayOfWeek = safeDayOfWeek,
        hasNonDroppedShift = safeHasNonDroppedShift,
        confirmedShifts = confirmedShifts?.map { it.toShift() }.orEmpty(),
        shiftPatterns = shiftPatterns?.map { it.toShift() }.orEmpty(),
    )
  }
}
