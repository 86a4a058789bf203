/*
 * Defines fetching one chat room's details by its id.
 */
package com.lordazo.features.chat.domain

import com.lordazo.features.chat.domain.model.ChatRoom

interface GetChatRoomUseCase {
    suspend operator fun invoke(roomId: String): ChatRoom.Detail
}
