package app.chat.contacts

import app.attachment.SessionStore
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.core.domain.model.UIState

/** What the contacts screen's pieces read: its view model and the session (the user's own id). */
class ContactsScreenState(
    @JvmField val viewModel: ChatContactsViewModel,
    @JvmField val sharedPrefs: SessionStore,
) {
    /** The contacts as they stand (loading, error, data). */
    fun currentUiState(): UIState<ChatContact> = viewModel.contactsState.value
}
