/*
 * Holds the maintenance status as read from JSON, with every field nullable, and maps it to the
 * domain Maintenance model.
 */
package com.lordazo.features.auth.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Maintenance status from the API.
 */
@JsonClass(generateAdapter = true)
data class MaintenanceResponse(
  @Json(name = "underMaintenance") val underMaintenance: Boolean?,
  @Json(name = "showNextMaintenanceWarning") val showNextMaintenanceWarning: Boolean?,
  @Json(name = "nextMaintenanceStartDate") val nextMaintenanceStartDate: String?,
  @Json(name = "nextMaintenanceEndDate") val nextMaintenanceEndDate: String?,
) {
  /**
   * Absent or null flags become false and missing dates become empty strings, so
   * {"underMaintenance":null} yields underMaintenance = false; the dates are passed on as text,
   * not parsed.
   */
  fun toMaintenance(): com.lordazo.features.auth.domain.model.Maintenance =
    com.lordazo.features.auth.domain.model.Maintenance(
      underMaintenance = underMaintenance ?: false,
      showNextMaintenanceWarning = showNextMaintenanceWarning ?: false,
      nextMaintenanceStartDate = nextMaintenanceStartDate.orEmpty(),
      nextMaintenanceEndDate = nextMaintenanceEndDate.orEmpty(),
    )
}
