package app.chat

import androidx.lifecycle.viewModelScope
import app.attachment.SessionStore
import com.lordazo.features.chat.domain.model.ChatRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * What the chat room screen's pieces do: the room's view model and session, the routes it opens
 * (a member's chat profile, the group's profile, a shift to swap), going back to the rooms once a
 * swap is sent (onFendaZaSent), closing the room (onClose), and the loading dialog, shown while a
 * request runs and put away (onReject) when its answer or error comes.
 */
class ChatRequestActions(
    @JvmField val viewModel: ChatRoomViewModel,
    @JvmField val sharedPrefs: SessionStore,
    @JvmField val onOpenChatProfile: (Any?) -> Unit,
    @JvmField val onOpenGroupProfile: (Any?) -> Unit,
    @JvmField val onSwapShift: (Any?) -> Unit,
    @JvmField val onFendaZaSent: () -> Unit,
    @JvmField val onClose: () -> Unit,
    @JvmField val onShowLoading: () -> Any?,
    @JvmField val onReject: () -> Any?,
) {
    /** Sends [request]'s message to its room; the room reloads once it is sent. */
    fun requestChat(request: ChatRequest) {
        viewModel.sendMessageState.value = viewModel.sendMessageState.value.copy(isLoading = true)
        viewModel.viewModelScope.launch(Dispatchers.Main) { SendChatRequestCoroutine(viewModel, request)() }
    }
}
