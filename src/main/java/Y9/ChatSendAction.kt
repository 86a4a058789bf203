package Y9

import android.content.Context
import androidx.compose.runtime.MutableState
import app.chat.ChatRequestActions
import app.chat.ChatScreenDependencies
import app.fendaza.FendaZaLambda
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.chat.domain.model.ChatRequest
import com.lordazo.features.chat.domain.model.ChatRoomRequest

/**
 * The chat room's Send: the typed message goes to the room; with no room yet (a contact never
 * written to), a room with the contact is opened first, and the message follows once it is there
 * (ChatRequestSender, the room's result).
 */
class ChatSendAction(
    private val actions: ChatRequestActions,
    private val contact: ChatContact.Detail?,
    private val deps: ChatScreenDependencies,
    private val messageState: MutableState<Any?>,
    private val context: Context,
    private val showError: () -> Unit,
    private val startCountdown: FendaZaLambda,
    private val errorState: MutableState<Any?>,
    private val roomIdState: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        val message = (messageState.value as String).trim()
        if (message.isEmpty()) return
        val roomId = roomIdState.value as String?
        if (roomId.isNullOrEmpty()) {
            if (contact != null) deps.viewModel.createRoom(ChatRoomRequest(associateIds = contact.id))
        } else {
            actions.requestChat(ChatRequest(roomId, message))
            messageState.value = ""
        }
    }
}
