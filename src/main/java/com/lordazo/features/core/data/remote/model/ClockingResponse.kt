/*
 * Holds one clocking state as received over the network and maps it to the domain Clocking type.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.Clocking
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClockingResponse(
  @Json(name = "active") val isActive: Boolean?,
  @Json(name = "openTimesheetId") val openTimesheetId: String?,
  @Json(name = "shiftStartTime") val shiftStartTime: String?,
  @Json(name = "shiftEndTime") val shiftEndTime: String?
) {
  /**
   * Missing values become false or empty strings, so Clocking never receives a null.
   */
  fun toClocking(): Clocking {
    return Clocking(
      isActive ?: false,
      openTimesheetId ?: "",
      shiftStartTime ?: "",
      shiftEndTime ?: ""
    )
  }
}
