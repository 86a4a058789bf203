package com.lordazo.features.chat.domain

import com.lordazo.features.chat.data.ChatRepository

class GetUnreadChatMessagesCountUseCaseImpl(private val chatRepository: ChatRepository) : GetUnreadChatMessagesCountUseCase {
    override suspend fun invoke(): Int {
        // Returns the repository's total as is, with no counting done here.
        return chatRepository.getUnreadChatMessages().totalUnreadMessage
    }
}
