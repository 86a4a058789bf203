package com.lordazo.features.chat.domain

import com.lordazo.features.chat.data.ChatRepository
import kotlinx.coroutines.flow.map

class SubscribeToChatRoomUseCaseImpl(private val chatRepository: ChatRepository) : SubscribeToChatRoomUseCase {
    override suspend fun invoke(roomId: String, userId: String) =
        chatRepository.subscribeToChatRoom(
            roomId = roomId
        ).map {
            // Keeps chats whose access contains "All" or userId. A null emission passes through,
            // and null chats become empty.
            it?.chats = it?.chats.orEmpty().filter {
                it.access.contains("All") || it.access.contains(userId)
            }.map {
                // createdByName is overwritten with chatContactName.
                it.createdByName = it.getChatContactName()

                it
            }

            it
        }
}
