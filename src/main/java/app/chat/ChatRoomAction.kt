package app.chat

/** The chat room's navigation icon (kind 0): it closes the room. */
class ChatRoomAction(private val actions: ChatRequestActions, private val kind: Int) : () -> Unit {
    override fun invoke() {
        actions.onClose()
    }
}
