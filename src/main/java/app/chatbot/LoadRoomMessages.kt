/*
 * Fetches a room's messages through the view model's use case and publishes them as a loaded
 * chatState.
 */
package app.chatbot

import chatbotroom.ChatBotRoomViewModel
import com.lordazo.features.core.domain.model.UIState

suspend fun LoadRoomMessages(viewModel: ChatBotRoomViewModel, roomId: String) {
    val list = viewModel.getRoomMessagesUseCase.invoke(roomId)
    viewModel.chatState.value = UIState(isLoading = false, data = list)
}
