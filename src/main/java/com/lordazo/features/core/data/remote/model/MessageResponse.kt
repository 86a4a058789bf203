/*
 * Wraps the optional message field of a JSON reply and maps it to Message, defaulting to "".
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.Message
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageResponse(
    @Json(name = "message") val message: String?
) {
    fun toMessage(): Message = Message(message ?: "")
}
