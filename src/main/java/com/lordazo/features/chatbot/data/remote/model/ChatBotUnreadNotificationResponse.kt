/*
 * Holds the unread count sent by the server, which may be absent, and maps it to the domain
 * ChatBotUnreadNotification. After mapping, a missing count cannot be told apart from a real zero.
 */
package com.lordazo.features.chatbot.data.remote.model

import com.lordazo.features.chatbot.domain.model.ChatBotUnreadNotification
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatBotUnreadNotificationResponse(
    @Json(name = "totalUnread") val totalUnread: Int?
) {
    /**
     * A missing count reads as 0.
     */
    fun toChatBotUnreadNotification(): ChatBotUnreadNotification =
        ChatBotUnreadNotification(totalUnread = totalUnread ?: 0)
}
