/*
 * Holds the admin note flag and text from JSON; both are nullable, so missing keys become null.
 */
package com.lordazo.features.staffleave.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaveGeneralAdminNotesResponse(
    @Json(name = "isEnabled") val isEnabled: Boolean?,
    @Json(name = "description") val description: String?
)
