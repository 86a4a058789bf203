package app.teltalor.assignment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import app.chat2.ChatItem
import app.chat2.ItemClickHandler
import app.tagged.AddressFormatter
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
                // The chat rooms, each the first commit's row (ChatItem: the session's id picks a direct
                // room's other member, its time format the time of the last message), which opens the
                // room (ChatScreenState.onEdit, through ItemClickHandler).
                val rooms = first as List<ChatRoom.Detail>
                val session = (second as AddressFormatter).sharedPrefs
                val callbacks = third as ChatScreenState
                (item as LazyListScope).items(rooms.size) { index ->
                    ChatItem(session.getActiveId().orEmpty(), session.formatTime(false), rooms[index], ItemClickHandler(callbacks, rooms[index]), currentComposer, 0)
                }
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
