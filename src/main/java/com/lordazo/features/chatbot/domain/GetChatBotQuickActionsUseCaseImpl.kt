/*
 * Returns the quick action strings exactly as ChatBotRepository supplies them, with no filtering
 * or caching.
 */
package com.lordazo.features.chatbot.domain

import com.lordazo.features.chatbot.data.ChatBotRepository

class GetChatBotQuickActionsUseCaseImpl(
    private val chatBotRepository: ChatBotRepository
) : GetChatBotQuickActionsUseCase {
    override suspend fun invoke(): List<String> {
        return chatBotRepository.getChatBotQuickActions()
    }
}
