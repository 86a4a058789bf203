package app.teltalor.assignment

import androidx.compose.foundation.lazy.LazyListScope
import app.chat.ChatRoomRow
import app.chat2.ChatScreenState
import app.leave.ui3.StaffLeaveViewModel
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.Ref

/**
 * Callbacks of several screens in one class; kind selects the body. Kind 19 collects a downloaded
 * document of a staff leave: once every document of the leave has arrived, the list is published;
 * kind 24 lists the chat rooms.
 */
@Suppress("UNCHECKED_CAST")
class ActionHandler(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        when (kind) {
            24 -> {
                // The chat rooms, each a row that opens the room (ChatScreenState.onEdit).
                val rooms = first as List<ChatRoom.Detail>
                val callbacks = third as ChatScreenState
                (item as LazyListScope).items(rooms.size) { index -> ChatRoomRow(rooms[index]) { callbacks.onEdit(rooms[index]) } }
            }
            else -> {
                val attachments = first as ArrayList<Attachment>
                val leaveRef = second as Ref.ObjectRef<*>
                val viewModel = third as StaffLeaveViewModel
                attachments.add(item as Attachment)
                if (attachments.size == (leaveRef.element as Leave).docUrls.size) {
                    viewModel.approvalState.value = UIState(false, data = attachments)
                }
            }
        }
    }
}
