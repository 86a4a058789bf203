/*
 * Holds one history entry read from JSON, mapping the createdTime and frontendDescription keys to
 * time and description, and converts it to the domain History.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.lordazo.features.staffmywallet.domain.model.History
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class HistoryResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "createdTime") val time: String?,
    @Json(name = "frontendDescription") val description: String?
){
    /**
     * A missing id gets a new random UUID, so each call on such a response yields a different id.
     */
    fun toHistory(): History {
        return History(
            id = id ?: UUID.randomUUID().toString(),
            time = time ?: "",
            description = description ?: ""
        )
    }
}
