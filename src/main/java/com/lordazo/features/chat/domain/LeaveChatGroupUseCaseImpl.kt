package com.lordazo.features.chat.domain

import com.lordazo.features.chat.data.ChatRepository
import com.lordazo.features.chat.domain.model.ChatRoomRequest

class LeaveChatGroupUseCaseImpl(private val chatRepository: ChatRepository) : LeaveChatGroupUseCase {
    /**
     * Body goes unchanged to putLeaveChatGroup, and repository errors propagate because nothing is
     * caught.
     */
    override suspend fun invoke(body: ChatRoomRequest) =
        chatRepository.putLeaveChatGroup(
            body = body
        )
}
