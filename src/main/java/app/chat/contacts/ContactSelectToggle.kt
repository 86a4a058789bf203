/*
 * Handles a tap on one contact. In selection or multi-select mode it flips that contact's
 * isSelected in a new copy of the list, pushes the new state to the view model and recomputes the
 * select-all flag; in any other mode it hands the contact to headerState.
 */
package app.chat.contacts

import androidx.compose.runtime.MutableState
import com.lordazo.features.chat.domain.model.ChatContact

class ContactSelectToggle(
    val selectionMode: Boolean,
    val multiSelect: Boolean,
    val item: ChatContact.Detail,
    val stateHolder: ContactsScreenState,
    val contacts: List<ChatContact.Detail>,
    val callbacks: ChatContactsHolder,
    val selectedState: MutableState<Boolean>
) : (ChatContact.Detail) -> Unit {

    override fun invoke(it: ChatContact.Detail) {
        if (selectionMode || multiSelect) {
            val currentSelected = item.isSelected
            val newSelectedStatus = !currentSelected
            val updatedItem = item.copy(isSelected = newSelectedStatus)

            // Create the updated state
            val newState = stateHolder.currentUiState().data?.let { currentState ->
                val newList = contacts.map { contactItem ->
                    if (contactItem.id == item.id) updatedItem else contactItem
                }
                currentState.copy(contacts = newList)
            }

            // When the current UI state has no data, nothing changes, and that includes the
            // select-all flag.
            if (newState != null) {
                // Update the ViewModel's UI state
                callbacks.viewModel.onUiChanged(newState)

                // Re-check select all status based on the new state
                val selectAll = newState.contacts.size == newState.contacts.filter { contactsItem -> contactsItem.isSelected }.size
                selectedState.value = selectAll
            }
        } else {
            callbacks.headerState(item)
        }
    }
}
