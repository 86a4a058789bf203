package com.lordazo.features.core.domain

import app.attachment.SessionStore
import com.lordazo.features.chat.domain.GetUnreadChatMessagesCountUseCase
import com.lordazo.features.chatbot.domain.GetUnreadChatBotNotificationCountUseCase
import com.lordazo.features.core.domain.model.UnreadItem
import com.lordazo.features.notifications.domain.GetUnreadNotificationsCountUseCase

/**
 * Gathers the three badge counts in one UnreadItem. The chat count is asked for only when the
 * active role has the chat module; otherwise it stays 0.
 */
class GetUnreadItemsUseCaseImpl(
    private val getUnreadChatMessagesCountUseCase: GetUnreadChatMessagesCountUseCase,
    private val getUnreadNotificationsCountUseCase: GetUnreadNotificationsCountUseCase,
    private val getUnreadChatBotNotificationCountUseCase: GetUnreadChatBotNotificationCountUseCase,
    private val sharedPrefs: SessionStore
) : GetUnreadItemsUseCase {

    override suspend fun invoke(): UnreadItem =
        UnreadItem(
            totalUnreadNotifications = getUnreadNotificationsCountUseCase(),
            totalUnreadChatMessages = if (sharedPrefs.hasChatModule()) getUnreadChatMessagesCountUseCase() else 0,
            totalUnreadChatBotNotifications = getUnreadChatBotNotificationCountUseCase()
        )
}
