/*
 * Forwards roomId to ChatBotRepository.getChatBotMessages and returns the list as it comes. Both
 * the order and any empty result come from the repository.
 */
package com.lordazo.features.chatbot.domain

import com.lordazo.features.chatbot.data.ChatBotRepository
import com.lordazo.features.chatbot.domain.model.ChatBotMessage

class GetChatBotRoomMessagesUseCaseImpl(
    private val chatBotRepository: ChatBotRepository
) : GetChatBotRoomMessagesUseCase {
    override suspend fun invoke(roomId: String): List<ChatBotMessage> {
        return chatBotRepository.getChatBotMessages(roomId = roomId)
    }
}
