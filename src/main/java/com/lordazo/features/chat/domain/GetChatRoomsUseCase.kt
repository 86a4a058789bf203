package com.lordazo.features.chat.domain

import com.lordazo.features.chat.domain.model.ChatRoom
import kotlinx.coroutines.flow.Flow

/**
 * Here keyword is required and emitted rooms are never null.
 */
interface GetChatRoomsUseCase {
    suspend operator fun invoke(refreshData: Boolean, keyword: String): Flow<ChatRoom>
}
