package app.attachments2

import androidx.compose.runtime.MutableState
import app.chat.ChatRequestActions
import app.chat.ChatScreenDependencies
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.staffroster.domain.model.FendaZaShortcutRequest

/**
 * The chat room's swap button: the picks start over; in a group the member is picked first (the
 * members dialog), otherwise the caller's shifts that may be given load and the shift section opens.
 */
class ChatActionInvoker(
    private val contact: ChatContact.Detail?,
    private val room: ChatRoom.Detail?,
    private val deps: ChatScreenDependencies,
    private val actions: ChatRequestActions,
    private val openShifts: () -> Unit,
    private val openMembers: () -> Unit,
    private val messageState: MutableState<String>,
    private val shiftState: MutableState<*>,
    private val pickedState: MutableState<*>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (shiftState as MutableState<Any?>).value = null
        (pickedState as MutableState<Any?>).value = null
        val me = deps.sharedPrefs.getActiveId().orEmpty()
        val other = contact?.id ?: room?.takeUnless { it.isGroup }?.members?.singleOrNull { it.associateId != me }?.associateId
        if (other == null) {
            openMembers()
        } else {
            deps.viewModel.loadShifts(true, FendaZaShortcutRequest(associateId = other))
            openShifts()
        }
    }
}
