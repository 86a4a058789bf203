package com.lordazo.features.core.domain.model

/**
 * The unread counts behind the header badges.
 */
data class UnreadItem(
    val totalUnreadNotifications: Int = 0,
    val totalUnreadChatMessages: Int = 0,
    val totalUnreadChatBotNotifications: Int = 0,
)
