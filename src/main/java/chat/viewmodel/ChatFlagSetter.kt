package chat.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.lordazo.R
import com.lordazo.features.chat.domain.model.ChatRoomRequest
import com.lordazo.features.core.domain.model.AttachmentRequest
import app.types.AttachmentType
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream

/**
 * The group form's steps: check the input, build the room request and save it. The message
 * dialog is four states: its message, its title, the action its button runs and whether it tells
 * of an error.
 */
object ChatFlagSetter {

    @JvmStatic
    fun set(state: MutableState<Boolean>, flag: Boolean) {
        state.value = flag
    }

    /**
     * True when the group has a name. Otherwise the dialog states are filled with the message and
     * onInvalid, which the caller then runs.
     */
    @JvmStatic
    fun isInputValid(
        context: Context,
        onInvalid: () -> Unit,
        nameState: MutableState<Any?>,
        messageState: MutableState<Any?>,
        titleState: MutableState<Any?>,
        actionState: MutableState<Any?>,
        errorState: MutableState<Any?>,
    ): Boolean {
        if (!(nameState.value as String?).isNullOrBlank()) return true
        messageState.value = context.getString(R.string.chat_group_name_required)
        titleState.value = context.getString(R.string.confirm_page_title)
        actionState.value = onInvalid
        errorState.value = true
        return false
    }

    /**
     * The request of the form: for a group its name, picture (the picked bitmap as a JPEG in
     * Base64) and the two auto flags; the members and room id are the caller's.
     */
    @JvmStatic
    fun buildChatRoomRequest(
        isGroup: Boolean,
        photoState: MutableState<Any?>,
        nameState: MutableState<Any?>,
        autoAddState: MutableState<Any?>,
        autoRemoveState: MutableState<Any?>,
    ): ChatRoomRequest {
        val request = ChatRoomRequest()
        if (isGroup) {
            request.groupName = nameState.value as String?
            (photoState.value as Bitmap?)?.let {
                val out = ByteArrayOutputStream()
                it.compress(Bitmap.CompressFormat.JPEG, 100, out)
                request.groupProfilePic = AttachmentRequest(null, AttachmentType.JPG.value,
                    Base64.encodeToString(out.toByteArray(), 0), "image/jpeg", "groupProfilePic", null)
            }
            request.autoAddNewJoiner = autoAddState.value as Boolean?
            request.autoRemoveDeactivated = autoRemoveState.value as Boolean?
        }
        return request
    }

    /**
     * Saves the form to the room on screen with the members and admins given: marks the group
     * profile update loading, then runs it in the view model's scope. Without a room it does
     * nothing.
     */
    @JvmStatic
    fun saveGroup(
        state: ChatRoomViewState,
        callbacks: ChatCallbacks,
        isGroup: Boolean,
        photoState: MutableState<Any?>,
        nameState: MutableState<Any?>,
        autoAddState: MutableState<Any?>,
        autoRemoveState: MutableState<Any?>,
        members: List<ChatRoomRequest.MemberRequest>,
        adminIds: List<String>,
    ) {
        val detail = state.detail ?: return
        val request = buildChatRoomRequest(isGroup, photoState, nameState, autoAddState, autoRemoveState)
        request.chatRoomId = detail.id
        request.members = members
        request.groupAdmins = adminIds
        val viewModel = callbacks.viewModel
        viewModel.updateGroupProfileState.value = UIState(true)
        viewModel.viewModelScope.launch(Dispatchers.Main) { viewModel.updateChatGroupProfile(request) }
    }
}
