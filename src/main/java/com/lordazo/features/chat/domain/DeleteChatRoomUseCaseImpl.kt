/*
 * Deletes a chat room by passing the request directly to the repository's delete call and
 * returning the details it yields.
 */
package com.lordazo.features.chat.domain

import com.lordazo.features.chat.data.ChatRepository
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.chat.domain.model.ChatRoomRequest

class DeleteChatRoomUseCaseImpl(
    private val chatRepository: ChatRepository,
) : DeleteChatRoomUseCase {

    override suspend fun invoke(body: ChatRoomRequest): ChatRoom.Detail = chatRepository.deleteChatRoom(body)
}
