/*
 * Fetches the list of chat bot rooms; callers invoke the instance directly.
 */
package com.lordazo.features.chatbot.domain

import com.lordazo.features.chatbot.domain.model.ChatBotRoom

interface GetChatBotRoomsUseCase {
    suspend operator fun invoke(): List<ChatBotRoom>
}
