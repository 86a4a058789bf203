/*
 * Creates a chat room by passing the request straight to the repository and returning its details
 * unchanged.
 */
package com.lordazo.features.chat.domain

import com.lordazo.features.chat.data.ChatRepository
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.chat.domain.model.ChatRoomRequest

class CreateChatRoomUseCaseImpl(
    private val chatRepository: ChatRepository,
) : CreateChatRoomUseCase {

    override suspend fun invoke(body: ChatRoomRequest): ChatRoom.Detail = chatRepository.postChatRoom(body)
}
