/*
 * Creates a room by passing the call straight to ChatBotRepository and returning its ChatBotRoom
 * untouched. Repository failures reach the caller unchanged.
 */
package com.lordazo.features.chatbot.domain

import com.lordazo.features.chatbot.data.ChatBotRepository
import com.lordazo.features.chatbot.domain.model.ChatBotRoom

class CreateChatBotRoomUseCaseImpl(
    private val chatBotRepository: ChatBotRepository
) : CreateChatBotRoomUseCase {
    override suspend fun invoke(): ChatBotRoom {
        return chatBotRepository.createChatBotRoom()
    }
}
