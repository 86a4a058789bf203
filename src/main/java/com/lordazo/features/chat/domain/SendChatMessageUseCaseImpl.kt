package com.lordazo.features.chat.domain

import com.lordazo.features.chat.data.ChatRepository
import com.lordazo.features.chat.domain.model.ChatRequest

class SendChatMessageUseCaseImpl(private val chatRepository: ChatRepository) : SendChatMessageUseCase {
    /**
     * Body goes unchanged to postSendChatMessage, and failures reach the caller.
     */
    override suspend fun invoke(body: ChatRequest) =
        chatRepository.postSendChatMessage(
            body = body
        )
}
