package com.lordazo.features.chat.domain

import com.lordazo.features.chat.data.ChatRepository

class UnsubscribeToChatRoomsUseCaseImpl(private val chatRepository: ChatRepository) : UnsubscribeToChatRoomsUseCase {
    override fun invoke() {
        // Takes no room id, unlike subscribing, which is per roomId.
        chatRepository.unsubscribeToChatRooms()
    }
}
