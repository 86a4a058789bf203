/*
 * Returns the result of ChatBotRepository.getChatBotRooms unchanged, so an empty list or a thrown
 * error passes straight to the caller.
 */
package com.lordazo.features.chatbot.domain

import com.lordazo.features.chatbot.data.ChatBotRepository
import com.lordazo.features.chatbot.domain.model.ChatBotRoom

class GetChatBotRoomsUseCaseImpl(
    private val chatBotRepository: ChatBotRepository
) : GetChatBotRoomsUseCase {
    override suspend fun invoke(): List<ChatBotRoom> {
        return chatBotRepository.getChatBotRooms()
    }
}
