/*
 * Implements ChatBotRepository on top of ChatBotApi, with one API call per method and one mapping
 * step per call. Quick actions are the only result that needs no mapper. The class holds no state
 * besides webService, so the methods are independent and can be called in any order.
 */
package com.lordazo.features.chatbot.data

import com.lordazo.features.chatbot.data.remote.ChatBotApi
import com.lordazo.features.chatbot.domain.model.ChatBotMessage
import com.lordazo.features.chatbot.domain.model.ChatBotMessageRequest
import com.lordazo.features.chatbot.domain.model.ChatBotRoom
import com.lordazo.features.chatbot.domain.model.ChatBotUnreadNotification

/**
 * Each method forwards to webService and passes its result through await() before mapping, so domain
 * models are built only from that output.
 */
class ChatBotRepositoryImpl(private val webService: ChatBotApi) : ChatBotRepository {

    override suspend fun getChatBotRooms(): List<ChatBotRoom> {
        // List results are mapped one element at a time, so order is kept and an empty response
        // yields an empty list.
        return webService.getChatBotRooms().await().map { it.toChatBotRoom() }
    }

    override suspend fun getChatBotQuickActions(): List<String> {
        // The awaited list of strings is returned directly.
        return webService.getChatBotQuickActions().await()
    }

    override suspend fun sendChatBotMessage(body: ChatBotMessageRequest): List<ChatBotMessage> {
        return webService.postChatBotMessage(body).await().map { it.toChatBotMessage() }
    }

    override suspend fun getChatBotMessages(roomId: String): List<ChatBotMessage> {
        return webService.getChatBotMessages(roomId).await().map { it.toChatBotMessage() }
    }

    override suspend fun createChatBotRoom(): ChatBotRoom {
        return webService.postChatBotRoom().await().toChatBotRoom()
    }

    override suspend fun deleteChatBotRoom(roomId: String): ChatBotRoom {
        // Deleting a room still returns a room, built from the response of getChatBotDeleteRoom.
        return webService.getChatBotDeleteRoom(roomId).await().toChatBotRoom()
    }

    override suspend fun updateChatBotRoomReadStatus(roomId: String) {
        // The value from await() is discarded here.
        webService.getChatBotReadStatus(roomId).await()
    }

    override suspend fun getChatBotUnreadNotifications(): ChatBotUnreadNotification {
        return webService.getChatBotUnreadNotifications().await().toChatBotUnreadNotification()
    }

}
