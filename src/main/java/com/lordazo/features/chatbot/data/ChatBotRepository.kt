/*
 * Declares the suspending contract the chatbot feature uses to manage rooms, send and fetch
 * messages, mark a room as read and query unread state, with every result given as a domain model.
 */
package com.lordazo.features.chatbot.data

import com.lordazo.features.chatbot.domain.model.ChatBotMessage
import com.lordazo.features.chatbot.domain.model.ChatBotMessageRequest
import com.lordazo.features.chatbot.domain.model.ChatBotRoom
import com.lordazo.features.chatbot.domain.model.ChatBotUnreadNotification

interface ChatBotRepository {
    suspend fun getChatBotRooms(): List<ChatBotRoom>
    suspend fun getChatBotQuickActions(): List<String>
    /**
     * Sending a single request returns a list of messages, not one message, so callers receive
     * every message the implementation produces for that request.
     */
    suspend fun sendChatBotMessage(body: ChatBotMessageRequest): List<ChatBotMessage>
    suspend fun getChatBotMessages(roomId: String): List<ChatBotMessage>
    suspend fun createChatBotRoom(): ChatBotRoom
    suspend fun deleteChatBotRoom(roomId: String): ChatBotRoom
    suspend fun updateChatBotRoomReadStatus(roomId: String)
    suspend fun getChatBotUnreadNotifications(): ChatBotUnreadNotification

}
