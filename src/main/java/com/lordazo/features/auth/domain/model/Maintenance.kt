/*
 * Carries maintenance flags and the next window's start and end dates as plain strings.
 */
package com.lordazo.features.auth.domain.model

data class Maintenance(
    val underMaintenance: Boolean,
    val showNextMaintenanceWarning: Boolean,
    val nextMaintenanceStartDate: String,
    val nextMaintenanceEndDate: String
)
