/*
 * Defines a nullable chat room stream, taking a refresh flag and optional keyword.
 */
package com.lordazo.features.chat.domain

import com.lordazo.features.chat.domain.model.ChatRoom
import kotlinx.coroutines.flow.Flow

interface GetChatRoomsUseCase {
    suspend operator fun invoke(refreshData: Boolean, keyword: String?): Flow<ChatRoom?>
}
