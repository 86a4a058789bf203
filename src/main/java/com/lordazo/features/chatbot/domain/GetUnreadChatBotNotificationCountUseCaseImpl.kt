/*
 * Asks ChatBotRepository for the unread notification object and returns just its totalUnread field
 * as the Int result.
 */
package com.lordazo.features.chatbot.domain

import com.lordazo.features.chatbot.data.ChatBotRepository

class GetUnreadChatBotNotificationCountUseCaseImpl(
    private val chatBotRepository: ChatBotRepository
) : GetUnreadChatBotNotificationCountUseCase {
    override suspend fun invoke(): Int {
        return chatBotRepository.getChatBotUnreadNotifications().totalUnread
    }
}
