/*
 * Carries the single "message" string Moshi maps from an error JSON object.
 */
package com.lordazo.features.core.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiError(
    @Json(name = "message") val message: String,
)
