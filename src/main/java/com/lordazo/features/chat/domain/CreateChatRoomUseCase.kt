/*
 * Defines creating a chat room from a request, returning the room's details.
 */
package com.lordazo.features.chat.domain

import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.chat.domain.model.ChatRoomRequest

interface CreateChatRoomUseCase {
    suspend operator fun invoke(body: ChatRoomRequest): ChatRoom.Detail
}
