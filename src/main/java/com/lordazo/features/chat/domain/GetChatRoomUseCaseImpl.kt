/*
 * Fetches one room's details from the repository, then uses apply to change that same object and
 * return it.
 */
package com.lordazo.features.chat.domain

import com.lordazo.features.chat.data.ChatRepository
import com.lordazo.features.chat.domain.model.ChatRoom

class GetChatRoomUseCaseImpl(
    private val chatRepository: ChatRepository,
) : GetChatRoomUseCase {

    override suspend fun invoke(roomId: String): ChatRoom.Detail = chatRepository.getChatRoom(
        roomId,
    ).apply {
        // Each member stays the same object, and only its associateName is overwritten with
        // chatContactName.
        members = members.map { item ->
            item.associateName = item.chatContactName
            item
        }
    }
}
