package com.lordazo.features.core.domain

import com.lordazo.features.core.domain.model.UnreadItem

/**
 * Supplies the unread counts that the screens' headers show as badges: notifications, chat
 * messages and chat bot notifications.
 */
interface GetUnreadItemsUseCase {
    suspend operator fun invoke(): UnreadItem
}
