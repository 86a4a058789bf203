/*
 * Hides the bottom sheet, then, if ChatFlagSetter.isInputValid passes, saves the group through
 * ChatFlagSetter.saveGroup with the unchanged member list and an admin list in which the current
 * contact's admin flag is inverted; otherwise it calls onDone.
 */
package chat.viewmodel

import android.content.Context
import androidx.compose.runtime.MutableState
import com.lordazo.features.chat.domain.model.ChatContact
import androidx.compose.material.ModalBottomSheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AdminToggleCoroutine(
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
        // The sheet is hidden before validation, so it closes whether the save goes ahead or
        // onDone runs.
        scope.hide()
        if (ChatFlagSetter.isInputValid(context, onDone, roomState, memberState, contactState, selectedState, rolesState)) {
            val members = state.members
            val req = members.map { it.toMemberRequest() }
            // flips the admin flag of the current contact before collecting the admin ids
            val admins = state.members.map {
                // With members A (admin) and B (not admin) and current contact B, admins becomes
                // [A, B]; with current A it becomes [], while req still lists both members
                // unchanged.
                if (it.id == currentUserState.value?.id) it.copy(isAdmin = !it.isAdmin) else it
            }.filter { it.isAdmin }.map { it.id }
            ChatFlagSetter.saveGroup(state, callbacks, isGroup, nameState, roomState, photoState, busyState, req, admins)
        } else onDone()
    }
}
