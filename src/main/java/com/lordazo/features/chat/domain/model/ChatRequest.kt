/*
 * Chat message request with an optional room id and text, both defaulting to null.
 */
package com.lordazo.features.chat.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatRequest(
        var chatRoomId: String?= null,
        var message: String?= null
)
