/*
 * Carries one integer, the total unread count, for chatbot notifications.
 */
package com.lordazo.features.chatbot.domain.model

data class ChatBotUnreadNotification(
  val totalUnread: Int,
)
