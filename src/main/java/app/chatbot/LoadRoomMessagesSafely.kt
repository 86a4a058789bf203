/*
 * Runs LoadRoomMessages on the IO dispatcher. Any Throwable it raises is passed to ErrorHandler
 * together with the view model's chatState.
 */
package app.chatbot

import chatbotroom.ChatBotRoomViewModel
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadRoomMessagesSafely(viewModel: ChatBotRoomViewModel, roomId: String) {
    try {
        withContext(Dispatchers.IO) {
            LoadRoomMessages(viewModel, roomId)
        }
    } catch (e: Throwable) {
        ErrorHandler.handleError(e, viewModel.chatState)
    }
}
