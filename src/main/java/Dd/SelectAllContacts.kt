package Dd

import androidx.compose.runtime.MutableState
import app.chat.contacts.ChatContactsHolder
import app.chat.contacts.ContactsScreenState
import com.lordazo.features.chat.domain.model.ChatContact

/**
 * A compiled screen's button action, by kind: 14, the contacts' select-all button, picks every
 * contact when not all are picked and unpicks them all otherwise, and flips the button's state.
 */
class SelectAllContacts(
    private val state: ContactsScreenState,
    private val contacts: List<*>,
    private val callbacks: ChatContactsHolder,
    private val selectAll: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val data = state.currentUiState().data ?: return
        val pick = !selectAll.value
        callbacks.viewModel.onUiChanged(data.copy(contacts = contacts.map { (it as ChatContact.Detail).copy(isSelected = pick) }))
        selectAll.value = pick
    }
}
