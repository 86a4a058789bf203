package chat.viewmodel

import android.content.Context
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.lordazo.features.chat.domain.model.ChatContact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A tap on one of the manager's rows of the contact sheet: kind 0 toggles the contact's admin
 * flag (AdminToggleCoroutine), any other kind removes the contact from the group
 * (MemberRemoveCoroutine). Both hide the sheet and save the group with the form's states.
 */
@Suppress("UNCHECKED_CAST")
class ContactOptionClick(
    val scope: CoroutineScope,
    val sheetState: ModalBottomSheetState,
    val state: ChatRoomViewState,
    val onDone: () -> Unit,
    val context: Context,
    val nameState: MutableState<*>,
    val messageState: MutableState<*>,
    val titleState: MutableState<*>,
    val actionState: MutableState<*>,
    val errorState: MutableState<*>,
    val contactState: MutableState<ChatContact.Detail?>,
    val callbacks: ChatCallbacks,
    val isGroup: Boolean,
    val groupNameState: MutableState<*>,
    val photoState: MutableState<*>,
    val busyState: MutableState<*>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            scope.launch(block = AdminToggleCoroutine(sheetState, state, onDone, context, nameState as MutableState<Any?>,
                messageState as MutableState<Any?>, titleState as MutableState<Any?>, actionState as MutableState<Any?>,
                errorState as MutableState<Any?>, contactState, callbacks, isGroup, groupNameState as MutableState<Any?>,
                photoState as MutableState<Any?>, busyState as MutableState<Any?>, null))
        } else {
            scope.launch(block = MemberRemoveCoroutine(sheetState, state, onDone, context, nameState as MutableState<Any?>,
                messageState as MutableState<Any?>, titleState as MutableState<Any?>, actionState as MutableState<Any?>,
                errorState as MutableState<Any?>, contactState, callbacks, isGroup, groupNameState as MutableState<Any?>,
                photoState as MutableState<Any?>, busyState as MutableState<Any?>, null))
        }
    }
}
