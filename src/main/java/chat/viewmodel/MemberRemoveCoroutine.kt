package chat.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import com.lordazo.features.chat.domain.model.ChatContact
import androidx.compose.material.ModalBottomSheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class MemberRemoveCoroutine(
    private val scope: ModalBottomSheetState,
    private val state: ChatRoomViewState,
    private val onDone: () -> Unit,
    private val context: Context,
    private val roomState: MutableState<Any?>,
    private val memberState: MutableState<Any?>,
    private val contactState: MutableState<Any?>,
    private val selectedState: MutableState<Any?>,
    private val rolesState: MutableState<Any?>,
    private val currentUserState: MutableState<ChatContact.Detail?>,
    private val callbacks: ChatCallbacks,
    private val isGroup: Boolean,
    private val nameState: MutableState<Any?>,
    private val photoState: MutableState<Any?>,
    private val busyState: MutableState<Any?>,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launchScope: CoroutineScope) {
        scope.hide()
        // When isValid fails, onDone runs and no change is applied.
        if (ChatFlagSetter.isInputValid(context, onDone, roomState, memberState, contactState, selectedState, rolesState)) {
            val members = state.members
            // the current contact is left out of the member list
            val req = members.filterNot { it.id == currentUserState.value?.id }.map { it.toMemberRequest() }
            // Admin ids come from the same filtered list, so with admins A and B and current B,
            // req holds only A and admins is [A].
            val admins = members.filterNot { it.id == currentUserState.value?.id }.filter { it.isAdmin }.map { it.id }
            ChatFlagSetter.saveGroup(state, callbacks, isGroup, nameState, roomState, photoState, busyState, req, admins)
        } else onDone()
    }
}
