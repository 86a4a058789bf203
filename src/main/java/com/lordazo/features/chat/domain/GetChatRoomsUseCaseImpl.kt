package com.lordazo.features.chat.domain

import com.lordazo.features.chat.data.ChatRepository
import kotlinx.coroutines.flow.map

class GetChatRoomsUseCaseImpl(private val chatRepository: ChatRepository) : GetChatRoomsUseCase {
    override suspend fun invoke(refreshData: Boolean, keyword: String?) =
        chatRepository.getChatRooms(
            refreshData = refreshData,
            keyword = keyword
        ).map {
            // Mutates each emission in place. A null emission passes through unchanged, and null
            // rooms become an empty list.
            it?.rooms = it?.rooms.orEmpty().map {
                it.members = it.members.map {
                    // Every member's associateName is overwritten with its chatContactName.
                    it.associateName = it.chatContactName

                    it
                }

                it
            }

            it
        }
}
