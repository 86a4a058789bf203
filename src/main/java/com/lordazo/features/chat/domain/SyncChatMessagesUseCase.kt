package com.lordazo.features.chat.domain

import com.lordazo.features.chat.domain.model.ChatSyncReadByRequest
import com.lordazo.features.core.domain.model.Message

interface SyncChatMessagesUseCase {
    /**
     * Reports the outcome of the read-by sync as a core Message.
     */
    suspend operator fun invoke(body: ChatSyncReadByRequest): Message
}
