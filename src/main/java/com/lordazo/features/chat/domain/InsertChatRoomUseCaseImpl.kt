package com.lordazo.features.chat.domain

import com.lordazo.features.chat.data.ChatRepository
import com.lordazo.features.chat.domain.model.ChatRoom

class InsertChatRoomUseCaseImpl(private val chatRepository: ChatRepository) : InsertChatRoomUseCase {
    /**
     * Plain delegation, so any repository failure propagates to the caller.
     */
    override suspend fun invoke(item: ChatRoom.Detail) = chatRepository.insertChatRoom(item)
}
