/*
 * Holds one associate entry as it arrives in JSON, with every field nullable, and maps it to a
 * domain `Associate` whose strings and list are never null.
 */
package com.lordazo.features.quararix.data.remote.model

import com.lordazo.features.quararix.domain.model.Associate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class AssociateResponse(
    @Json(name = "_id") val id: String?,
    @Json(name = "associateName") val name: String?,
    @Json(name = "jobOrderName") val role: String?,
    @Json(name = "shiftPatternIds") val shiftPatternIds: List<String>?,
    @Json(name = "profilePicUrl") val profilePicture: String?,
) {
    /**
     * When `id` is null, each call draws a fresh UUID, so converting the same response twice gives
     * two different ids.
     */
    fun toAssociate(): Associate =
        Associate(
            // A missing id is replaced by a random one
            id = id ?: UUID.randomUUID().toString(),
            name = name.orEmpty(),
            role = role.orEmpty(),
            shiftPatternIds = shiftPatternIds.orEmpty(),
            profilePicture = profilePicture.orEmpty(),
        )
}
