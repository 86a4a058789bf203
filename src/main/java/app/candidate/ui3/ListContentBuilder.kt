package app.candidate.ui3

import android.content.Context
import chat.viewmodel.ChatCallbacks
import chat.viewmodel.ChatRoomViewState
import chat.viewmodel.ContactDialogItem
import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.chat.domain.model.ChatRoom
import app.ui.recompose.ComposableLambda
import coroutines.CoroutineScopeHolder
import di.KoinApp
import app.attendance.ui.ItemGetter
import androidx.compose.foundation.lazy.LazyListScope
import material.CoordinateState
import navigation.NavigationHelper
import app.fendaza.ListItemRenderer
import androidx.compose.runtime.MutableState

/**
 * One builder serves two unrelated lists. The variant decides how the untyped slots are cast, so
 * instances must come from the matching public constructor.
 */
class ListContentBuilder private constructor(
    val variant: Int,
    val source: Any?,
    val onAction: Boolean,
    val selection: Any?,
    val extra: Any?,
    val filter: Any?,
    val enabled: Any?,
    val detail: Any?,
    val state: Any?
) : Function1<LazyListScope, Unit> {

    /**
     * Chat variant (1): callbacks go in the selection slot, the room detail in extra, the scope
     * holder in filter, the states in enabled and state, and the coordinate state in detail.
     */
    constructor(
        viewState: ChatRoomViewState,
        onAction: Boolean,
        callbacks: ChatCallbacks,
        roomDetail: ChatRoom.Detail,
        scopeHolder: CoroutineScopeHolder,
        firstState: MutableState<Any?>,
        coordinateState: CoordinateState,
        secondState: MutableState<Any?>
    ) : this(1, viewState, onAction, callbacks, roomDetail, scopeHolder, firstState, coordinateState, secondState)

    /**
     * Job variant (0): the view model is stored in the enabled slot and the context in state.
     */
    constructor(
        source: List<Job>,
        selection: String?,
        filter: KoinApp,
        viewModel: SearchResultViewModel,
        detail: Function0<Unit>,
        state: Context,
        extra: String?,
        onAction: Boolean
    ) : this(0, source, onAction, selection, extra, filter, viewModel, detail, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyListScope: LazyListScope) {
        // Variant 0 lists job results, any other variant lists chat rooms
        when (variant) {
            0 -> {
                // Any slot holding a different type throws ClassCastException here.
                val value = source as List<Job>
                val p1 = selection as String?
                val p2 = filter as KoinApp
                val p3 = enabled as SearchResultViewModel
                val p4 = detail as Function0<Unit>
                val p5 = state as Context
                val p6 = extra as String?
                val size = value.size
                val key = ItemGetter(2, value)
                val itemContent = JobItemContent(value, p1, value, p2, p3, p4, p5, p6, onAction)
                lazyListScope.items(size, null, key, ComposableLambda(-1091073711, itemContent, true))
                // The timesheet entry is added after all job items, so it always renders last.
                NavigationHelper.addItem(lazyListScope, TimesheetRoute.content)
            }
            else -> {
                val viewState = source as ChatRoomViewState
                val callbacks = selection as ChatCallbacks
                val roomDetail = extra as ChatRoom.Detail
                val scopeHolder = filter as CoroutineScopeHolder
                val firstState = enabled as MutableState<Any?>
                val coordinateState = detail as CoordinateState
                val secondState = state as MutableState<Any?>
                val header = ContactDialogItem(onAction, viewState, callbacks)
                // The header is added before the room items, so it renders first.
                NavigationHelper.addItem(lazyListScope, ComposableLambda(-1646322652, header, true))
                // The list is read once, so the item count and the renderer both use the same
                // list.
                val list = viewState.items()
                val size = list.size
                val key = ItemGetter(13, list)
                val renderer = ListItemRenderer(list, roomDetail, viewState, scopeHolder, firstState, coordinateState, secondState)
                lazyListScope.items(size, null, key, ComposableLambda(-632812321, renderer, true))
            }
        }
    }
}
