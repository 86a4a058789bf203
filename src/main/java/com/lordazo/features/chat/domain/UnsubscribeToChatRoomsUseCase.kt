package com.lordazo.features.chat.domain

interface UnsubscribeToChatRoomsUseCase {
    /**
     * Not suspending, so it can be called outside a coroutine.
     */
    operator fun invoke()
}
