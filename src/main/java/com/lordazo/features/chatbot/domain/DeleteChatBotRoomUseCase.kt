/*
 * Deletes the chat bot room with the given id and returns a ChatBotRoom.
 */
package com.lordazo.features.chatbot.domain

import com.lordazo.features.chatbot.domain.model.ChatBotRoom

interface DeleteChatBotRoomUseCase {
    suspend operator fun invoke(roomId: String): ChatBotRoom
}
