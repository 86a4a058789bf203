package com.lordazo.features.chat.domain

import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.chat.domain.model.ChatRoomRequest

interface UpdateChatGroupProfileUseCase {
    /**
     * Shares ChatRoomRequest with leaving a group and returns a room Detail.
     */
    suspend operator fun invoke(body: ChatRoomRequest): ChatRoom.Detail
}
