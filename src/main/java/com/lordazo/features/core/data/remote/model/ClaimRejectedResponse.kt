/*
 * Holds the rejecterId and rejectTime strings read from JSON and maps them to ClaimRejected.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.ClaimRejected
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class ClaimRejectedResponse(
    @Json(name = "rejecterId") val id: String?,
    @Json(name = "rejectTime") val time: String?
) {

    /**
     * A null id becomes a new random UUID on each call, so two calls give different ids; a null
     * time becomes an empty string.
     */
    fun toClaimRejected() = ClaimRejected (
        id = id ?: UUID.randomUUID().toString(),
        time = time ?: ""
    )

}
