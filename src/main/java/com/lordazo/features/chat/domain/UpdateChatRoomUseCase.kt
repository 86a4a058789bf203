/*
 * Contract for updating a chat room detail and returning the resulting detail.
 */
package com.lordazo.features.chat.domain

import com.lordazo.features.chat.domain.model.ChatRoom

interface UpdateChatRoomUseCase {
    suspend operator fun invoke(item: ChatRoom.Detail): ChatRoom.Detail
}
