package com.lordazo.features.chat.domain

import com.lordazo.features.chat.data.ChatRepository
import com.lordazo.features.chat.domain.model.ChatSyncReadByRequest

class SyncChatMessagesUseCaseImpl(private val chatRepository: ChatRepository) : SyncChatMessagesUseCase {
    /**
     * Body goes unchanged to postSyncChatReadBy, and failures propagate with no retry.
     */
    override suspend fun invoke(body: ChatSyncReadByRequest) =
        chatRepository.postSyncChatReadBy(
            body = body
        )
}
