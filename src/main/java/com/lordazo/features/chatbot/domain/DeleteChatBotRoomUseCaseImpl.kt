/*
 * Passes roomId straight to ChatBotRepository.deleteChatBotRoom and returns the room it gives
 * back, with no checks on the id.
 */
package com.lordazo.features.chatbot.domain

import com.lordazo.features.chatbot.data.ChatBotRepository
import com.lordazo.features.chatbot.domain.model.ChatBotRoom

class DeleteChatBotRoomUseCaseImpl(
    private val chatBotRepository: ChatBotRepository
) : DeleteChatBotRoomUseCase {
    override suspend fun invoke(roomId: String): ChatBotRoom {
        return chatBotRepository.deleteChatBotRoom(roomId = roomId)
    }
}
