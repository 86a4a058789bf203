/*
 * Holds one availability request decoded from JSON; every field is nullable, so absent keys become
 * null.
 */
package com.lordazo.features.staffroster.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailabilityRequestResponse(
    @Json(name = "_id") val id: String?,
    @Json(name = "date") val date: String?,
    @Json(name = "slots") val slots: List<SlotResponse>?,
)
