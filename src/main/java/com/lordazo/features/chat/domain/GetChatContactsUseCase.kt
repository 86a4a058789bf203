/*
 * Defines a nullable contact stream, taking a refresh flag and optional keyword.
 */
package com.lordazo.features.chat.domain

import com.lordazo.features.chat.domain.model.ChatContact
import kotlinx.coroutines.flow.Flow

interface GetChatContactsUseCase {
    suspend operator fun invoke(refreshData: Boolean, keyword: String?): Flow<ChatContact?>
}
