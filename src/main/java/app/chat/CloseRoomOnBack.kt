package app.chat

/** The chat room's system back: it closes the room ([ChatRequestActions.onClose]). */
class CloseRoomOnBack(private val actions: ChatRequestActions, private val kind: Int) : () -> Unit {
    override fun invoke() {
        actions.onClose()
    }
}
