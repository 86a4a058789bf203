/*
 * Implements the room-update use case as a direct pass-through to the chat repository.
 */
package com.lordazo.features.chat.domain

import com.lordazo.features.chat.data.ChatRepository
import com.lordazo.features.chat.domain.model.ChatRoom

internal class UpdateChatRoomUseCaseImpl(
    private val chatRepository: ChatRepository
) : UpdateChatRoomUseCase {

    /**
     * The result comes from the repository, not the argument passed in.
     */
    override suspend operator fun invoke(item: ChatRoom.Detail): ChatRoom.Detail =
        chatRepository.updateChatRoom(item)
}
