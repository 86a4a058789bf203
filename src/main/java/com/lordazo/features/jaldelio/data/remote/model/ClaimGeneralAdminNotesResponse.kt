/*
 * Carries an admin note's enabled flag and description from JSON; either may be absent and then
 * null.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimGeneralAdminNotesResponse(
    @Json(name = "isEnabled") val isEnabled: Boolean?,
    @Json(name = "description") val description: String?
)
