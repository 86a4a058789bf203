/*
 * Models the default break duration reply; toBreakDuration turns a missing or null breakDuration
 * into an empty string for the domain model.
 */
package com.lordazo.features.stafftimesheet.data.remote.model

import com.lordazo.features.stafftimesheet.domain.model.BreakDuration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BreakDurationResponse(
    @param:Json(name = "breakDuration") val breakDuration: String?,
) {
    fun toBreakDuration(): BreakDuration = BreakDuration(
        breakDuration = breakDuration.orEmpty(),
    )
}
