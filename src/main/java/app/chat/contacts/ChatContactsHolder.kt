package app.chat.contacts

/**
 * The contacts screen's actions: its view model, opening a contact's chat (headerState), starting
 * a group (sortState), handing the picked members on (onMembersPicked), closing the screen
 * (listState) and going back (onBack).
 */
class ChatContactsHolder(
    @JvmField val viewModel: ChatContactsViewModel,
    @JvmField val headerState: (Any?) -> Unit,
    @JvmField val sortState: () -> Unit,
    @JvmField val onMembersPicked: (Any?, Any?) -> Unit,
    @JvmField val listState: () -> Unit,
    @JvmField val onBack: () -> Any?,
)
