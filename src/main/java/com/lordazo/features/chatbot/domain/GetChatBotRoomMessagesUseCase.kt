/*
 * Fetches the messages of one chat bot room, given its id.
 */
package com.lordazo.features.chatbot.domain

import com.lordazo.features.chatbot.domain.model.ChatBotMessage

interface GetChatBotRoomMessagesUseCase {
    suspend operator fun invoke(roomId: String): List<ChatBotMessage>
}
