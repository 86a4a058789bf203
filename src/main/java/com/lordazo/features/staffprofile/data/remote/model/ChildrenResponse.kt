/*
 * Holds one child's name and date of birth, both as nullable strings read from JSON.
 */
package com.lordazo.features.staffprofile.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChildrenResponse(
    @Json(name = "name") val name: String?,
    @Json(name = "dateOfBirth") val dateOfBirth: String?
)
