/*
 * Adds a chat room's rows to a LazyColumn when invoked with its LazyListScope. The flag picks
 * either 15 rows of ChatListComposables.messageItemsSection or, once the view model's
 * messagesState holds data, one bubble per message.
 */
package app.chat

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lordazo.features.chat.domain.model.Chat
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.chat.domain.model.ChatRoom
import kotlin.jvm.internal.Intrinsics

/**
 * The chat room's messages in its list (app.compose.lambda.ListSectionLambda's kind 7, moved out):
 * loading rows while the room loads, then each message of the room's messages state in its bubble,
 * the session's own at the end side.
 */
class ChatMessagesSection(private val flag: Boolean, private val primary: Any?, private val secondary: Any?, private val tertiary: Any?) :
    Function1<Any?, Any> {
    override fun invoke(p0: Any?): Any {
        val list: List<Chat.Detail> = emptyList()
        val callback = primary as ChatScreenDependencies
        val viewModel: ChatRoomViewModel = callback.viewModel
        val targetListState = secondary as ChatContact.Detail?
        val selectedContent = tertiary as ChatRoom.Detail?
        val `$this$LazyColumn` = p0 as LazyListScope
        Intrinsics.checkNotNullParameter(`$this$LazyColumn`, "\$this\$LazyColumn")
        // This flag check and the one below exclude each other, so loading rows and messages never
        // show together; with flag false and no data yet, no rows are added.
        if (flag) {
            `$this$LazyColumn`.items(15, itemContent = ChatListComposables.messageItemsSection)
        }
        if (!flag && viewModel.messagesState.value.data != null) {
            val chats: List<Chat.Detail>? = viewModel.messagesState.value.data?.items
            // Data whose items are null gives zero rows instead of failing.
            val items: List<Chat.Detail> = chats ?: list
            val me = callback.sharedPrefs.getActiveId().orEmpty()
            // A 14:05 time shows as 02:05 PM with the 12-hour setting, else as 14:05.
            val timeFormat = if (callback.sharedPrefs.isTimeDisplayAs12Hours()) "hh:mm a" else "HH:mm"
            `$this$LazyColumn`.items(items.size) { index ->
                renderMessageBubble(me, timeFormat, items[index], items[index].getChatContactName())
                // Every bubble, the last one too, is followed by a 10dp gap.
                Spacer(Modifier.height(10.dp))
            }
        }
        return Unit
    }
}
