package com.lordazo.features.chat.domain

import com.lordazo.features.chat.domain.model.Chat
import kotlinx.coroutines.flow.Flow

interface SubscribeToChatRoomUseCase {
    /**
     * userId only filters chats locally. The subscription itself uses roomId alone.
     */
    suspend operator fun invoke(roomId: String, userId: String): Flow<Chat?>
}
