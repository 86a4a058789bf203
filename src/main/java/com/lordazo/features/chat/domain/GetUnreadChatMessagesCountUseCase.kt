package com.lordazo.features.chat.domain

interface GetUnreadChatMessagesCountUseCase {
    /**
     * Suspends and returns the total unread message count as an Int.
     */
    suspend operator fun invoke(): Int
}
