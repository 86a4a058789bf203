/*
 * Holds one chat message with its room session, sender, timestamp and the quick actions offered
 * with it.
 */
package com.lordazo.features.chatbot.domain.model

data class ChatBotMessage(
  val id: String,
  val message: String,
  val quickActions: List<ChatBotMessageQuickAction>,
  val roomSessionId: String,
  val timestamp: String,
  val sender: String,
) {
  data class ChatBotMessageQuickAction(
    val label: String,
    val icon: String,
  )
}
