package app.chat

import androidx.lifecycle.viewModelScope
import errors.ErrorHandler
import com.lordazo.features.chat.domain.model.ChatRequest
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

    class SendChatRequestCoroutine(private val viewModel: ChatRoomViewModel, private val chatRequest: ChatRequest) {
        suspend operator fun invoke() {
            try {
                var chatMessage: ChatMessage.Detail? = null
                // invoke suspends here until the flow finishes. Only the repository work runs on
                // the IO dispatcher.
                withContext(Dispatchers.IO) {
                    try {
                        // Each Success overwrites chatMessage, so the last one wins. A Success
                        // with null data throws, and the catch below handles it.
                        viewModel.messagesRepository.sendChatRequest(chatRequest).collect { resource ->
                            when (resource) {
                                is Resource.Error -> ErrorHandler.handleError(resource.exception, viewModel.sendMessageState)
                                is Resource.Success -> chatMessage = resource.data.data?.get(0)!!
                                else -> "No Operation"
                            }
                        }
                    } catch (e: Throwable) {
                        ErrorHandler.handleError(e, viewModel.sendMessageState)
                    }
                }
                // This runs even after an error and clears the loading flag. data stays null if no
                // Success arrived.
                viewModel.sendMessageState.value = UIState(false, data = chatMessage)
                val chatRoomID = chatRequest.chatRoomId ?: ""
                // invoke returns without waiting for getRoom. A null room id is passed on as "".
                viewModel.viewModelScope.launch(Dispatchers.Main) { viewModel.getRoom(chatRoomID) }
            } catch (e: Throwable) {
                ErrorHandler.handleError(e, viewModel.sendMessageState)
            }
        }
    }
