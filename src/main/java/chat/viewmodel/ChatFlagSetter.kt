package chat.viewmodel

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import app.ui.callbacks.ClickActionHandler
import app.ui.callbacks.FieldChangeHandler
import com.lordazo.R
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.chat.domain.model.ChatRoom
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

    /**
     * The group profile screen (the chat graph's CHAT_GROUP_PROFILE): the first commit's body,
     * [GroupSettingsContent], over the form's states, which start from [chatRoom] (its name and
     * auto-member flags; the picture is one picked here). The message dialog's states are those the
     * body's pieces fill (its message, button label, error flag and action) and its visibility,
     * which the body's done action flips. A source picked in the sheet opens its picker, whose
     * image becomes the group's picture; the user is an admin when the room lists them as one. The
     * members come from [state] (the destination body fills them), so the update flag, the picked
     * members and the frame's state aren't read here.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun render(
        membersUpdating: Boolean,
        chatRoom: ChatRoom.Detail?,
        newMembers: List<*>?,
        scaffoldState: ScaffoldState,
        state: ChatRoomViewState,
        callbacks: ChatCallbacks,
    ) {
        val context = LocalContext.current
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        val scope = rememberCoroutineScope()
        val name = remember(chatRoom) { mutableStateOf<String?>(chatRoom?.groupName) }
        val autoAdd = remember(chatRoom) { mutableStateOf<Boolean?>(chatRoom?.autoAddNewJoiner) }
        val autoRemove = remember(chatRoom) { mutableStateOf<Boolean?>(chatRoom?.autoRemoveDeactivated) }
        val photo = remember { mutableStateOf<Bitmap?>(null) }
        val optionsVisible = remember { mutableStateOf(false) }
        val contact = remember { mutableStateOf<ChatContact.Detail?>(null) }
        val dialogVisible = remember { mutableStateOf(false) }
        val dialogMessage = remember { mutableStateOf<Any?>(null) }
        val dialogLabel = remember { mutableStateOf<Any?>(null) }
        val dialogError = remember { mutableStateOf(false) }
        val dialogAction = remember { mutableStateOf<Any?>(null) }
        val pickerVisible = remember { mutableStateOf(false) }
        val source = remember { mutableStateOf("") }
        val cameraUri = remember { mutableStateOf<Any?>(null) }
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // The camera's result carries no uri: its photo is in the file handed to it.
            val uri = result.data?.data ?: (cameraUri.value as String?)?.let(Uri::parse)
            if (result.resultCode == Activity.RESULT_OK && uri != null) {
                photo.value = context.contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream)
            }
        }
        val isAdmin = chatRoom?.currentUserIsAdmin(state.sharedPrefs.getActiveId().orEmpty()) ?: true
        val body = GroupSettingsContent(
            state, sheetState, context, launcher, cameraUri, { pickerVisible.value = false },
            { dialogVisible.value = !dialogVisible.value }, callbacks, dialogMessage, dialogLabel, dialogAction,
            dialogError, ClickActionHandler(context, 0), optionsVisible,
            FieldChangeHandler({ pickerVisible.value = true }, scope, source, sheetState, 0),
            contact, isAdmin, scope, name, photo, autoAdd, autoRemove, chatRoom, pickerVisible, source, dialogVisible,
        )
        (body as (Composer, Int) -> Unit)(currentComposer, 0)
    }
}
