package app.chat.contacts

/** The contacts screen's reload (its error frame's retry): loads the contacts again from the backend. */
class LoadContactsAction(
    val owner: ChatContactsHolder,
    val state: ContactsScreenState,
    val isForwardMode: Boolean,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        owner.viewModel.getChatContacts(true)
    }
}
