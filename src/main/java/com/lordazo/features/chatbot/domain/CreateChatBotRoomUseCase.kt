/*
 * Creates a new chat bot room; callers invoke the instance like a function.
 */
package com.lordazo.features.chatbot.domain

import com.lordazo.features.chatbot.domain.model.ChatBotRoom

interface CreateChatBotRoomUseCase {
    suspend operator fun invoke(): ChatBotRoom
}
