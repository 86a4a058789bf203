/*
 * Holds the processorId and processTime strings read from JSON and maps them to ClaimProcessed.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.ClaimProcessed
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class ClaimProcessedResponse(
    @Json(name = "processorId") val id: String?,
    @Json(name = "processTime") val time: String?
) {

    /**
     * A null id becomes a new random UUID on each call, so two calls give different ids; a null
     * time becomes an empty string.
     */
    fun toClaimProcessed() = ClaimProcessed (
        id = id ?: UUID.randomUUID().toString(),
        time = time ?: ""
    )

}
