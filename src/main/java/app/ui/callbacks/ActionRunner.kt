package app.ui.callbacks

import app.chat.ChatRequestActions
import app.chat.ChatScreenDependencies
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.chat.domain.model.ChatRoom

/** The chat room's bar action (kind 17): a group room opens the group's profile. */
class ActionRunner(
    private val room: ChatRoom.Detail?,
    private val actions: ChatRequestActions,
    private val deps: ChatScreenDependencies,
    private val contact: ChatContact.Detail?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (room != null && room.isGroup) actions.onOpenGroupProfile(room)
    }
}
