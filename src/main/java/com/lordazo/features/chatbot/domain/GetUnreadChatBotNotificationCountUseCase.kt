package com.lordazo.features.chatbot.domain

interface GetUnreadChatBotNotificationCountUseCase {
    /**
     * Suspends and returns the total unread chat bot notification count as an Int.
     */
    suspend operator fun invoke(): Int
}
