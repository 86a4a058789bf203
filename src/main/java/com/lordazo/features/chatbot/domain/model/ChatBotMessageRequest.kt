/*
 * Request body pairing a query with a room session id, both nullable.
 */
package com.lordazo.features.chatbot.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatBotMessageRequest(
  var query: String? = null,
  var roomSessionId: String? = null,
)
