/*
 * Saves a chat room form when invoked. It validates the form fields, then either sends an update
 * for the room the screen already holds or builds a creation request and starts the creation on
 * the view model. Validation and request building go through ChatRoomForm. The field values and
 * error flags live in the caller's states, and creation progress is signalled through the view
 * model's createRoomState.
 */
package app.ui.callbacks

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.compose.state.MutableState
import chat.viewmodel.ChatCallbacks
import chat.viewmodel.ChatRoomForm
import chat.viewmodel.ChatRoomViewModel
import chat.viewmodel.ChatRoomViewState
import chat.viewmodel.CreateChatRoomAction
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.chat.domain.model.ChatRoomRequest
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Moved out whole from StaffProfileSubmitAction.kt, which held it beside the profile's submit
// action: it waits on chat.viewmodel's ChatRoomForm, ChatCallbacks and ChatRoomViewState, which
// no file holds yet.
class ChatRoomSaveAction(
    private val chatRoomState: ChatRoomViewState,
    private val callbacks: ChatCallbacks,
    private val onDismiss: () -> Unit,
    private val context: Context,
    private val nameState: MutableState<*>,
    private val nameErrorState: MutableState<*>,
    private val descriptionErrorState: MutableState<*>,
    private val membersErrorState: MutableState<*>,
    private val imageErrorState: MutableState<*>,
    private val isGroup: Boolean,
    private val descriptionState: MutableState<*>,
    private val imageState: MutableState<*>,
    private val settingsState: MutableState<*>,
) : Function0<Unit> {
    override fun invoke(): Unit {
        // validate gets the error states and onDismiss, so it can flag each failing field. A
        // failed check ends in the else branch below.
        if (ChatRoomForm.validate(context, onDismiss, nameState, nameErrorState, descriptionErrorState, membersErrorState, imageErrorState)) {
            val detail: ChatRoom.Detail? = chatRoomState.detail
            // An existing room is updated; otherwise a new room is created.
            if (detail != null) {
                // The members sent on an update are the currently selected contacts, each
                // converted to a member request.
                val members = chatRoomState.selectedContacts.map { it.toMemberRequest() }
                // Admins are the selected contacts flagged isAdmin, sent by id only.
                val adminIds = chatRoomState.selectedContacts.filter { it.isAdmin }.map { it.id }
                ChatRoomForm.updateChatRoom(chatRoomState, callbacks, isGroup, descriptionState, nameState, imageState, settingsState, members, adminIds)
            } else {
                val request: ChatRoomRequest = ChatRoomForm.buildChatRoomRequest(isGroup, descriptionState, nameState, imageState, settingsState)
                // The associates go as one comma-joined id list, so ids 4, 9 and 12 become
                // "4,9,12".
                request.associateIds = chatRoomState.selectedContacts.joinToString(",") { it.id.toString() }
                val chatViewModel: ChatRoomViewModel = callbacks.viewModel
                // Creation is marked as loading before the launch, so the screen can show progress
                // at once.
                chatViewModel.createRoomState.value = UIState(true)
                // The launch runs on the view model's scope on the main dispatcher, so the work
                // outlives this callback and is cancelled with the view model.
                chatViewModel.viewModelScope.launch(Dispatchers.Main) {
                    CreateChatRoomAction(chatViewModel, request)
                }
            }
        } else {
            // Invalid input only dismisses, and nothing is saved.
            onDismiss.invoke()
        }
    }
}
