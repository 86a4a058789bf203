/*
 * Ignores the item it is invoked with and calls screenState.onEdit with its own captured item.
 */
package app.chat2

import com.lordazo.features.chat.domain.model.ChatRoom

class ItemClickHandler(
    val screenState: ChatScreenState,
    val item: ChatRoom.Detail
) : Function1<ChatRoom.Detail, Unit> {
    override operator fun invoke(it: ChatRoom.Detail) {
        val item = item
        screenState.onEdit.invoke(item)
    }
}
