package chatbotroom

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachment.SessionStore
import app.chatbot.LoadRoomMessagesSafely
import com.lordazo.features.chatbot.domain.GetChatBotRoomMessagesUseCase
import com.lordazo.features.chatbot.domain.SendChatBotMessageUseCase
import com.lordazo.features.chatbot.domain.UpdateChatBotRoomReadStatusUseCase
import com.lordazo.features.chatbot.domain.model.ChatBotMessage
import com.lordazo.features.chatbot.domain.model.ChatBotMessageRequest
import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view model of one chat bot room: its messages (chatState), the answer to the last message
 * sent (responseState) and the marking of the room as read (requestState). Each call runs in
 * viewModelScope, and failures go to ErrorHandler with that call's own state.
 */
class ChatBotRoomViewModel(
    val sharedPrefs: SessionStore,
    val getRoomMessagesUseCase: GetChatBotRoomMessagesUseCase,
    val sendChatBotMessageUseCase: SendChatBotMessageUseCase,
    val updateChatBotRoomReadStatusUseCase: UpdateChatBotRoomReadStatusUseCase
) : ViewModel() {

    val chatState = mutableStateOf(UIState<List<ChatBotMessage>>())
    val responseState = mutableStateOf(UIState<List<ChatBotMessage>>())
    val requestState = mutableStateOf(UIState<Unit>())

    /** Loads the room's messages into chatState (LoadRoomMessagesSafely does the work). */
    fun getRoomMessages(roomId: String) {
        viewModelScope.launch {
            LoadRoomMessagesSafely(this@ChatBotRoomViewModel, roomId)
        }
    }

    /** Sends a message to the room; the bot's answer goes to responseState. */
    fun sendMessage(chatBotMessageRequest: ChatBotMessageRequest) {
        viewModelScope.launch {
            try {
                responseState.value = UIState(isLoading = true)
                withContext(Dispatchers.IO) {
                    val response = sendChatBotMessageUseCase(chatBotMessageRequest)
                    responseState.value = UIState(false, data = response)
                }
            } catch (e: Throwable) {
                ErrorHandler.handleError(e, responseState)
            }
        }
    }

    /** Marks the room as read; requestState holds the outcome. */
    fun updateReadStatus(roomId: String) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    updateChatBotRoomReadStatusUseCase(roomId)
                    requestState.value = UIState(false, data = Unit)
                }
            } catch (e: Throwable) {
                ErrorHandler.handleError(e, requestState)
            }
        }
    }
}
