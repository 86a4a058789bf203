/*
 * Forwards roomId to ChatBotRepository.updateChatBotRoomReadStatus. Nothing is returned, so
 * success means only that no exception was thrown.
 */
package com.lordazo.features.chatbot.domain

import com.lordazo.features.chatbot.data.ChatBotRepository

class UpdateChatBotRoomReadStatusUseCaseImpl(
    private val chatBotRepository: ChatBotRepository
) : UpdateChatBotRoomReadStatusUseCase {
    override suspend fun invoke(roomId: String) {
        chatBotRepository.updateChatBotRoomReadStatus(roomId = roomId)
    }
}
