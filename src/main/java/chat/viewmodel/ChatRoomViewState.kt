/*
 * Gives callers read-only access to the view model's room detail and member list. Both getters
 * read the current state value on each access, so readers track changes.
 */
package chat.viewmodel

import app.attachment.SessionStore
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.chat.domain.model.ChatRoom
import forms.FormNavigator

class ChatRoomViewState(
    val viewModel: ChatRoomViewModel,
    val sharedPrefs: SessionStore,
    formNavigator: FormNavigator?,
)
{
    /**
     * Returns null until something writes detailState.
     */
    val detail: ChatRoom.Detail? get() = viewModel.detailState.value
    val members: List<ChatContact.Detail> get() = viewModel.membersState.value
}
