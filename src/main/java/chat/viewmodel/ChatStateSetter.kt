/*
 * Writes a value into one of ChatRoomViewModel's two state holders, chosen by an integer index,
 * through a plain one-argument function type.
 */
package chat.viewmodel

import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.chat.domain.model.ChatRoom

class ChatStateSetter(
    private val viewModel: ChatRoomViewModel,
    private val property: Int // 0 = detail, otherwise members
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (property) {
            // A value of the wrong type throws ClassCastException; the list cast checks only that
            // the value is a List.
            0 -> viewModel.detailState.value = value as ChatRoom.Detail?
            else -> viewModel.membersState.value = value as List<ChatContact.Detail>
        }
    }
}
