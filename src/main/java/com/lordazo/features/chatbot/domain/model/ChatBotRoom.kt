/*
 * Pairs a chat room's session id with its room name.
 */
package com.lordazo.features.chatbot.domain.model

data class ChatBotRoom(
  val roomSessionId: String,
  val roomName: String,
)
