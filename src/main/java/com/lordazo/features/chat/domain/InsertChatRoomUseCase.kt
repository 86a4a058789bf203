package com.lordazo.features.chat.domain

import com.lordazo.features.chat.domain.model.ChatRoom

interface InsertChatRoomUseCase {
    /**
     * Returns the repository's Detail for the room rather than echoing item.
     */
    suspend operator fun invoke(item: ChatRoom.Detail): ChatRoom.Detail
}
