/*
 * Fetches the chat profile by delegating directly to the repository, with no further processing.
 */
package com.lordazo.features.chat.domain

import com.lordazo.features.chat.data.ChatRepository
import com.lordazo.features.chat.domain.model.ChatProfile

class GetChatProfileUseCaseImpl(
    private val chatRepository: ChatRepository,
) : GetChatProfileUseCase {

    override suspend fun invoke(): ChatProfile = chatRepository.getChatProfile()
}
