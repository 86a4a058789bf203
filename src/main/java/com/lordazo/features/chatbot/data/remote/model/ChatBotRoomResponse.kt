/*
 * Holds a chat bot room as received from the server, with both fields optional, and converts it to
 * the domain ChatBotRoom. After conversion, an absent id and an empty id look the same.
 */
package com.lordazo.features.chatbot.data.remote.model

import com.lordazo.features.chatbot.domain.model.ChatBotRoom
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatBotRoomResponse(
    @Json(name = "roomSessionId") val roomSessionId: String?,
    @Json(name = "roomName") val roomName: String?
) {
    /**
     * Null strings become empty, so ChatBotRoom never holds null.
     */
    fun toChatBotRoom(): ChatBotRoom = ChatBotRoom(
        roomSessionId = roomSessionId ?: "",
        roomName = roomName ?: ""
    )
}
