package app.chat.contacts

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lordazo.features.chat.domain.GetChatContactsUseCase
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.launch

/**
 * The contacts screen's state: the chat contacts shown (with which of them are picked for a group,
 * and its admins), as the contact list and the group screens read and change them, loaded through
 * [getChatContactsUseCase].
 */
class ChatContactsViewModel(private val getChatContactsUseCase: GetChatContactsUseCase) : ViewModel() {

    val contactsState: MutableState<UIState<ChatContact>> = mutableStateOf(UIState())

    /** Marks as picked the contacts whose ids [ids] holds (a group's members, on opening it). */
    @JvmField
    val onSelectedChanged: (List<*>) -> Unit = { ids -> mark(ids) { it.isSelected = true } }

    /** Marks as admins the contacts whose ids [ids] holds. */
    @JvmField
    val onAdminsChanged: (List<*>) -> Unit = { ids -> mark(ids) { it.isAdmin = true } }

    /**
     * Loads the contacts (the stored ones, then, with [refreshData], the backend's); the picks made
     * so far stay on the contacts that come again. A failed load keeps its message.
     */
    fun getChatContacts(refreshData: Boolean) {
        contactsState.value = contactsState.value.copy(isLoading = true, errorMessage = null)
        viewModelScope.launch {
            try {
                getChatContactsUseCase(refreshData, null).collect { contacts ->
                    val picked = contactsState.value.data?.contacts.orEmpty().associateBy { it.id }
                    if (contacts != null) {
                        contactsState.value = contactsState.value.copy(data = contacts.copy(contacts = contacts.contacts.map { contact ->
                            picked[contact.id]?.let { contact.copy(isSelected = it.isSelected, isAdmin = it.isAdmin) } ?: contact
                        }))
                    }
                }
                contactsState.value = contactsState.value.copy(isLoading = false)
            } catch (e: Exception) {
                contactsState.value = contactsState.value.copy(isLoading = false, errorMessage = e.message ?: "")
            }
        }
    }

    /** Shows [contacts] in place of the contacts shown (a row picked or unpicked). */
    fun onUiChanged(contacts: ChatContact) {
        contactsState.value = contactsState.value.copy(data = contacts)
    }

    /** The contacts shown, less the signed-in user's own. */
    fun filterOtherContacts(activeId: String?): List<ChatContact.Detail> =
        contactsState.value.data?.contacts.orEmpty().filter { it.id != activeId }

    private fun mark(ids: List<*>, change: (ChatContact.Detail) -> Unit) {
        val data = contactsState.value.data ?: return
        onUiChanged(data.copy(contacts = data.contacts.map { contact -> contact.copy().also { if (contact.id in ids) change(it) } }))
    }
}
