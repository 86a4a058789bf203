package com.lordazo.features.chat.domain

import com.lordazo.features.chat.data.ChatRepository
import com.lordazo.features.chat.domain.model.ChatRoomRequest

class UpdateChatGroupProfileUseCaseImpl(private val chatRepository: ChatRepository) : UpdateChatGroupProfileUseCase {
    /**
     * Body goes unchanged to putChatGroup, and repository errors propagate to the caller.
     */
    override suspend fun invoke(body: ChatRoomRequest) =
        chatRepository.putChatGroup(
            body = body
        )
}
