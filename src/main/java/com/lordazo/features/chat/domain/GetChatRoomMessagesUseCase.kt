/*
 * Defines a room's message stream, taking a refresh flag and optional user id.
 */
package com.lordazo.features.chat.domain

import com.lordazo.features.chat.domain.model.Chat
import kotlinx.coroutines.flow.Flow

interface GetChatRoomMessagesUseCase {
    suspend operator fun invoke(refreshData: Boolean, roomId: String, userId: String?): Flow<Chat?>
}
