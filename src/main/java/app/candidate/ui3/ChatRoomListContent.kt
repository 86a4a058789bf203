/*
 * Fills a lazy list with chat rooms. Invoking ChatRoomListContent on a LazyListScope adds one
 * header item built from the view state and callbacks, then one row for each entry of the view
 * state's items(). Every constructor field is passed on to either the header or the shared row
 * renderer.
 */
package app.candidate.ui3

import chat.viewmodel.ChatCallbacks
import chat.viewmodel.ChatRoomViewState
import chat.viewmodel.ContactDialogItem
import com.lordazo.features.chat.domain.model.ChatRoom
import app.ui.recompose.ComposableLambda
import kotlinx.coroutines.CoroutineScope as CoroutineScopeHolder
import app.attendance.ui.ItemGetter
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState as CoordinateState
import app.fendaza.ListItemRenderer
import navigation.NavigationHelper
import androidx.compose.runtime.MutableState

/**
 * The chat rooms' list, moved out whole from ListContentBuilder (its variant 1): the header, then
 * one row a room. It waits with the chat part (ChatRoom.Detail and ListItemRenderer).
 */
class ChatRoomListContent(
    val source: ChatRoomViewState,
    val onAction: Boolean,
    val selection: ChatCallbacks,
    val extra: ChatRoom.Detail,
    val filter: CoroutineScopeHolder,
    val enabled: MutableState<Any?>,
    val detail: CoordinateState,
    val state: MutableState<Any?>
) : Function1<LazyListScope, Unit> {

    /**
     * Order matters: the header is added first, so it sits above every row. With an empty list,
     * only the header shows.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        val viewState = source as ChatRoomViewState
        val callbacks = selection as ChatCallbacks
        val roomDetail = extra as ChatRoom.Detail
        val scopeHolder = filter as CoroutineScopeHolder
        val firstState = enabled as MutableState<Any?>
        val coordinateState = detail as CoordinateState
        val secondState = state as MutableState<Any?>
        val header = ContactDialogItem(onAction, viewState, callbacks)
        NavigationHelper.addItem(lazyListScope, ComposableLambda(-1646322652, header, true))
        // items() is read once here, and the count, the ItemGetter and the renderer all use this
        // same list.
        val list = viewState.items()
        val size = list.size
        val key = ItemGetter(13, list)
        val renderer = ListItemRenderer(list, roomDetail, viewState, scopeHolder, firstState, coordinateState, secondState)
        // Positionally, null fills the key slot, so rows are keyed by index, and ItemGetter fills
        // the contentType slot.
        lazyListScope.items(size, null, key, ComposableLambda(-632812321, renderer, true))
    }
}
