package com.lordazo.features.chat.domain

import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.chat.domain.model.ChatRoomRequest

interface LeaveChatGroupUseCase {
    /**
     * The same ChatRoomRequest type also drives group profile updates.
     */
    suspend operator fun invoke(body: ChatRoomRequest): ChatRoom.Detail
}
