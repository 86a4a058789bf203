package app.chat

import androidx.lifecycle.viewModelScope
import errors.ErrorHandler
import com.lordazo.features.chat.domain.model.Chat
import com.lordazo.features.chat.domain.model.ChatRequest
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

    class SendChatRequestCoroutine(private val viewModel: ChatRoomViewModel, private val chatRequest: ChatRequest) {
        suspend operator fun invoke() {
            try {
                var chatMessage: Chat.Detail? = null
                var failed = false
                // invoke suspends here until the message is sent. Only the use case runs on the IO
                // dispatcher.
                withContext(Dispatchers.IO) {
                    try {
                        chatMessage = viewModel.sendChatMessageUseCase(chatRequest)
                    } catch (e: Throwable) {
                        failed = true
                        ErrorHandler.handleError(e, viewModel.sendMessageState)
                    }
                }
                // This runs only after a successful send and clears the loading flag. After an error
                // the error state is kept.
                if (!failed) viewModel.sendMessageState.value = UIState(false, data = chatMessage)
                val chatRoomID = chatRequest.chatRoomId ?: ""
                // invoke returns without waiting for getRoom. A null room id is passed on as "".
                viewModel.viewModelScope.launch(Dispatchers.Main) { viewModel.getRoom(chatRoomID) }
            } catch (e: Throwable) {
                ErrorHandler.handleError(e, viewModel.sendMessageState)
            }
        }
    }
