package com.lordazo.features.chat.domain.model

/**
 * The count is a plain Int, and nothing here keeps it non-negative.
 */
data class UnreadChatMessages(val totalUnreadMessage: Int)
