/*
 * Describes the JSON of one chat bot message with nullable fields, and converts it to the domain
 * ChatBotMessage with defaults filled in. QuickActionResponse covers each entry of quickActions
 * the same way. toChatBotMessage maps those entries through toQuickAction in list order.
 */
package com.lordazo.features.chatbot.data.remote.model

import com.lordazo.features.chatbot.domain.model.ChatBotMessage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * A message without an id gets a new random id on every call, so mapping the same response twice
 * yields two messages with different ids.
 */
@JsonClass(generateAdapter = true)
data class ChatBotMessageResponse(
    @Json(name = "_id") val id: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "quickActions") val quickActions: List<QuickActionResponse>?,
    @Json(name = "roomSessionId") val roomSessionId: String?,
    @Json(name = "timestamp") val timestamp: String?,
    @Json(name = "sender") val sender: String?
) {
    /**
     * Null strings become empty and a null list becomes empty; a message without an id gets a
     * random one.
     */
    fun toChatBotMessage(): ChatBotMessage = ChatBotMessage(
        id = id ?: UUID.randomUUID().toString(),
        message = message ?: "",
        quickActions = quickActions.orEmpty().map { it.toQuickAction() },
        roomSessionId = roomSessionId ?: "",
        timestamp = timestamp ?: "",
        sender = sender ?: ""
    )

    @JsonClass(generateAdapter = true)
    data class QuickActionResponse(
        @Json(name = "label") val label: String?,
        @Json(name = "icon") val icon: String?
    ) {
        // A null label or icon becomes an empty string, so a quick action from {} has both fields
        // empty.
        fun toQuickAction(): ChatBotMessage.ChatBotMessageQuickAction =
            ChatBotMessage.ChatBotMessageQuickAction(
                label = label ?: "",
                icon = icon ?: ""
            )
    }
}
