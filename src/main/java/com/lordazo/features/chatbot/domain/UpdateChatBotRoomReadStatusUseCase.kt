/*
 * Updates the read status of one room; callers get nothing back.
 */
package com.lordazo.features.chatbot.domain

interface UpdateChatBotRoomReadStatusUseCase {
    suspend operator fun invoke(roomId: String)
}
