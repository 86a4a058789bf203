package com.lordazo.features.chat.domain

import com.lordazo.features.chat.domain.model.Chat
import com.lordazo.features.chat.domain.model.ChatRequest

interface SendChatMessageUseCase {
    /**
     * Returns the message Detail exactly as the repository reports it.
     */
    suspend operator fun invoke(body: ChatRequest): Chat.Detail
}
