package chat.viewmodel

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import app.ui.theme.Typography
import coil.compose.AsyncImage
import com.lordazo.R
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.chat.domain.model.ChatRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The group settings screen's body, under its bottom sheet. It shows the group's picture, name and
 * auto-member flags (the form's states), which an admin edits: a tap on the picture opens the
 * sheet's source options, and Save validates the form and saves it with the members as they are.
 * Then come the add-members button (admins only) and the members; a tap on a member opens that
 * member's actions in the sheet for an admin. Last, Leave group (Delete group for an admin) asks
 * through the screen's message dialog: its message, button label, error flag and action states,
 * shown by [showDialog].
 */
@Suppress("UNCHECKED_CAST")
internal class GroupInfoContent(
    val isAdmin: Boolean,
    val nameState: MutableState<String?>,
    val viewState: ChatRoomViewState,
    val photoState: MutableState<Bitmap?>,
    val scope: CoroutineScope,
    val sheetState: ModalBottomSheetState,
    val optionsVisibleState: MutableState<Boolean>,
    val autoAddState: MutableState<Boolean?>,
    val context: Context,
    val autoRemoveState: MutableState<Boolean?>,
    val callbacks: ChatCallbacks,
    val roomDetail: ChatRoom.Detail?,
    val contactState: MutableState<ChatContact.Detail?>,
    val showDialog: () -> Unit,
    val dialogLabelState: MutableState<Any?>,
    val dialogErrorState: MutableState<Any?>,
    val dialogMessageState: MutableState<Any?>,
    val dialogActionState: MutableState<Any?>,
) : (Composer, Int) -> Unit {

    // The compose compiler gives a class that implements a composable function type no bridge for
    // its generic invoke, so the class implements the compiled shape and composes [Content].
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Content() }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    fun Content() {
        val members = viewState.members
        val bodyStyle = Typography.textStyle14Primary(currentComposer)
        LazyColumn(Modifier.fillMaxSize().background(AppColors.background)) {
            item {
                val pictureModifier = Modifier.padding(16.dp).size(96.dp).clip(CircleShape).background(AppColors.highlightBackground)
                    .clickable(enabled = isAdmin) { scope.launch(block = ShowSheetTask(sheetState, optionsVisibleState, null)) }
                val photo = photoState.value
                if (photo != null) {
                    Image(photo.asImageBitmap(), null, pictureModifier, contentScale = ContentScale.Crop)
                } else {
                    AsyncImage(roomDetail?.groupProfilePicUrl, null, pictureModifier, contentScale = ContentScale.Crop)
                }
            }
            item {
                if (isAdmin) {
                    OutlinedTextField(
                        value = nameState.value ?: "",
                        onValueChange = { nameState.value = it },
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                        label = { Text(stringResource(R.string.chat_group_name)) },
                        singleLine = true,
                    )
                    FlagRow(stringResource(R.string.chat_auto_add_new_joiners), autoAddState)
                    FlagRow(stringResource(R.string.chat_auto_remove_deactivated), autoRemoveState)
                    Button(
                        onClick = ::save,
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary),
                    ) { Text(stringResource(R.string.action_save)) }
                } else {
                    Text(nameState.value ?: "", Modifier.fillMaxWidth().padding(16.dp), style = Typography.textStyle18Primary(currentComposer))
                }
            }
            item { ContactDialogItem(isAdmin, viewState, callbacks)(this, currentComposer, 0) }
            items(members) { member ->
                val onClick = ContactSelectedHandler(scope, contactState, member, sheetState, optionsVisibleState)
                Text(
                    if (member.isAdmin) "${member.chatContactName} (${stringResource(R.string.chat_admin)})" else member.chatContactName,
                    Modifier.fillMaxWidth().clickable(enabled = isAdmin) { onClick(member) }.padding(16.dp),
                    style = bodyStyle,
                )
                HorizontalDivider(color = AppColors.divider)
            }
            item {
                Button(
                    onClick = GroupExitAction(viewState, context, isAdmin, showDialog, dialogLabelState, dialogErrorState,
                        dialogMessageState, callbacks, dialogActionState)::invoke,
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = AppColors.error),
                ) { Text(stringResource(if (isAdmin) R.string.chat_delete_group else R.string.chat_leave_group)) }
            }
        }
    }

    /** One of the group's auto-member flags, with its switch. */
    @Composable
    private fun FlagRow(label: String, state: MutableState<Boolean?>) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, Modifier.weight(1f), style = Typography.textStyle14Primary(currentComposer))
            Switch(checked = state.value == true, onCheckedChange = { state.value = it })
        }
    }

    /**
     * Saves the form with the members as they are and the current admins; without a name, the
     * dialog states tell so and the dialog shows.
     */
    private fun save() {
        val valid = ChatFlagSetter.isInputValid(context, showDialog, nameState as MutableState<Any?>, dialogMessageState,
            dialogLabelState, dialogActionState, dialogErrorState)
        if (!valid) {
            showDialog()
            return
        }
        val members = viewState.members
        ChatFlagSetter.saveGroup(viewState, callbacks, isAdmin, photoState as MutableState<Any?>, nameState as MutableState<Any?>,
            autoAddState as MutableState<Any?>, autoRemoveState as MutableState<Any?>,
            members.map { it.toMemberRequest() }, members.filter { it.isAdmin }.map { it.id })
    }
}
