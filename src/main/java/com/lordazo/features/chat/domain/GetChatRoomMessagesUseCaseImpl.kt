/*
 * Streams a room's messages from the repository, keeps only those the given user may see in each
 * emission, then fills in each kept message's creator name.
 */
package com.lordazo.features.chat.domain

import com.lordazo.features.chat.data.ChatRepository
import com.lordazo.features.chat.domain.model.Chat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetChatRoomMessagesUseCaseImpl(
    private val chatRepository: ChatRepository,
) : GetChatRoomMessagesUseCase {

    /**
     * The user id is used only in the filter and is never sent to the repository. A message whose
     * access holds "All" is kept for any user, and a null chat list becomes empty.
     */
    override suspend fun invoke(refreshData: Boolean, roomId: String, userId: String?): Flow<Chat?> =
        chatRepository.getChatMessages(
            refreshData,
            roomId,
        ).map {
            // Keep only messages open to everyone or to this user.
            it?.chats = it?.chats.orEmpty()
                .filter { item -> item.access.contains("All") || item.access.contains(userId) }
                .map { item ->
                    item.createdByName = item.getChatContactName()
                    item
                }
            it
        }
}
