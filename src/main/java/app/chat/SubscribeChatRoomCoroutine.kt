/*
 * Collects the view model's subscription flow for one room and user, passing each emitted value to
 * onRoomOpened with the room id.
 */
package app.chat

import com.lordazo.features.chat.domain.SubscribeToChatRoomUseCase

class SubscribeChatRoomCoroutine(
    private val viewModel: ChatRoomViewModel,
    private val chatRoomId: String,
    private val uid: String,
) {
    suspend operator fun invoke() {
        viewModel.subscribeToChatRoomUseCase(chatRoomId, uid).collect {
            viewModel.onRoomOpened(chatRoomId, it)
        }
    }
}
