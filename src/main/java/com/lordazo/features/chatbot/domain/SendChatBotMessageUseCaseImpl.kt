/*
 * Passes the request body unchanged to ChatBotRepository.sendChatBotMessage and returns the list
 * of messages it produces. This class does not build, check or store those messages.
 */
package com.lordazo.features.chatbot.domain

import com.lordazo.features.chatbot.data.ChatBotRepository
import com.lordazo.features.chatbot.domain.model.ChatBotMessage
import com.lordazo.features.chatbot.domain.model.ChatBotMessageRequest

class SendChatBotMessageUseCaseImpl(
    private val chatBotRepository: ChatBotRepository
) : SendChatBotMessageUseCase {
    override suspend fun invoke(body: ChatBotMessageRequest): List<ChatBotMessage> {
        return chatBotRepository.sendChatBotMessage(body = body)
    }
}
