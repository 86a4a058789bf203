/*
 * Holds a manager record parsed from JSON, with every field optional, and maps it to the domain
 * Manager.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.Manager
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class ManagerResponse(
    @Json(name = "_id") val id: String?,
    @Json(name = "clientManagerName") val name: String?,
    @Json(name = "email") val email: String?
) {
    /**
     * Missing name or email become ""; a missing id gets a fresh random UUID on each call.
     */
    fun toManager(): Manager = Manager(
        id = id ?: UUID.randomUUID().toString(),
        name = name ?: "",
        email = email ?: ""
    )
}
