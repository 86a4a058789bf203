/*
 * Defines deleting a chat room by request, returning that room's details.
 */
package com.lordazo.features.chat.domain

import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.chat.domain.model.ChatRoomRequest

interface DeleteChatRoomUseCase {
    suspend operator fun invoke(body: ChatRoomRequest): ChatRoom.Detail
}
