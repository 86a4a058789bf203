/*
 * Sends a chat bot message request and returns a list of messages rather than a single reply.
 */
package com.lordazo.features.chatbot.domain

import com.lordazo.features.chatbot.domain.model.ChatBotMessage
import com.lordazo.features.chatbot.domain.model.ChatBotMessageRequest

interface SendChatBotMessageUseCase {
    suspend operator fun invoke(body: ChatBotMessageRequest): List<ChatBotMessage>
}
