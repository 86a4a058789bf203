/*
 * Fills a LazyListScope with one of two list layouts, chosen by kind. Each constructor fixes kind
 * and spreads its arguments over the shared untyped fields. invoke is called with the scope, casts
 * the fields back for its kind, registers a header, then adds one item per row, each drawn by
 * ListItemContent wrapped in a ComposableLambda. Kind 0 lays out string rows under a title and
 * keys them by position. Kind 2 lays out a possibly null list under a ListHeaderContent and keys
 * each element.
 */
package app.chat.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.attachment.SessionStore
import app.attachment2.AttachmentViewModel
import app.chat.items.ChatItemHandler
import app.chat.items.ChatItemState
import app.chat.list.ChatListAction
import app.chat.list.ChatListCallbacks
import app.chat.list.ChatListSection
import app.chat.options.ChatListOptions
import app.claims.ManagerClaimsViewModel
import app.common.ui.ListHeaderContent
import app.compose.lambda.ListItemInvoker
import app.di.AppModules
import app.screen2.ChatSelectionFactory
import app.ui.lazy.IndexedKeyFactory
import app.ui.recompose.ComposableLambda
import app.ui.util2.ManagerItems
import app.util3.NavigationHelper
import kotlin.jvm.internal.Ref

// Kinds 0 and 2 of ChatScreenRenderer, moved out whole: the claim list and the keyed chat list, whose pieces
// (ManagerItems, ChatListOptions, ChatItemHandler, ChatListSection, ChatListAction, ChatListCallbacks, ChatItemState,
// IndexedKeyFactory, ChatSelectionFactory) exist nowhere. `kind` selects which one runs.
class ChatListRenderer : Function1<Any?, Any?> {
    /**
     * Fields are reused with a different meaning per kind, so their names do not describe their
     * contents. For example, callback holds onAction, a FendaZaLambda or a ChatListAction. Each
     * constructor's assignments must stay in step with the casts in its branch of invoke.
     */
    val kind: Int
    /**
     * Holds the rows in both kinds; only kind 2 allows null.
     */
    val listA: Any?
    val selectedA: Any?
    val header: Any?
    val onClick: () -> Unit
    /**
     * isOpen and onClick keep one meaning in both kinds and reach ListItemContent unchanged.
     */
    val isOpen: MutableState<Boolean>
    val selection: Any?
    val source: Any?
    val detail: Any?
    val sidePanel: Any?
    val scope: Any?
    val callback: Function<*>
    val contentState: Any?
    val listener: Any?
    val extra: Any?

    constructor(
        rows: List<*>?, options: ChatListOptions, itemHandler: ChatItemHandler, section: ChatListSection,
        action: ChatListAction, selectionAction: ChatListAction, secondSection: ChatListSection, callbacks: ChatListCallbacks,
        itemState: ChatItemState, sessionStore: SessionStore, secondHandler: ChatItemHandler, context: Context,
        onClick: () -> Unit, isOpen: MutableState<Boolean>
    ) {
        // invoke runs the keyed layout for any kind other than 0, so its else branch reads the
        // fields in the order this constructor fills them.
        kind = 2
        listA = rows
        header = options
        selectedA = itemHandler
        detail = section
        callback = action
        selection = selectionAction
        contentState = secondSection
        listener = callbacks
        extra = itemState
        scope = sessionStore
        sidePanel = secondHandler
        source = context
        this.onClick = onClick
        this.isOpen = isOpen
    }

    /**
     * This is kind 0's constructor. rows must be non-null, and invoke reads it as List<String>
     * through an unchecked cast, so element types are not checked there.
     */
    constructor(
        rows: List<*>, title: String, firstItems: ManagerItems, secondItems: ManagerItems, sessionStore: SessionStore,
        onClick: () -> Unit, isOpen: MutableState<Boolean>, context: Context, viewModel: ManagerClaimsViewModel,
        selectionState: MutableState<Any?>, ref: Ref.ObjectRef<*>, onAction: () -> Unit,
        attachmentViewModel: AttachmentViewModel, callbacks: ChatListCallbacks
    ) {
        // Kind 0's values go into the same fields with other meanings. sessionStore still goes
        // into scope, but the view model goes into contentState and callbacks into sidePanel.
        kind = 0
        listA = rows
        header = title
        selectedA = firstItems
        detail = secondItems
        scope = sessionStore
        this.onClick = onClick
        this.isOpen = isOpen
        source = context
        contentState = viewModel
        selection = selectionState
        listener = ref
        callback = onAction
        extra = attachmentViewModel
        sidePanel = callbacks
    }

    /**
     * p1 must be the LazyListScope being built. Both branches register a header through
     * NavigationHelper.addItem before adding the rows.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val rows = listA as List<String>
                val title = header as String
                val firstItems = selectedA as ManagerItems
                val secondItems = detail as ManagerItems
                val sessionStore = scope as SessionStore
                val context = source as Context
                val viewModel = contentState as ManagerClaimsViewModel
                val selectionState = selection as MutableState<Any?>
                val ref = listener as Ref.ObjectRef<*>
                val onAction = callback as () -> Unit
                val attachmentViewModel = extra as AttachmentViewModel
                val callbacks = sidePanel as ChatListCallbacks
                val listScope = p1 as LazyListScope
                val headerContent = TextContent(title, 0)
                NavigationHelper.addItem(listScope, ComposableLambda(-1843204413, headerContent, true))
                val size = rows.size
                // The key argument is null, so LazyList keys kind 0's items by position, and a
                // row's saved state stays with its index rather than its element.
                val contentType = ListItemInvoker(1, rows)
                val itemContent = ListItemContent(rows, firstItems, secondItems, sessionStore, onClick, isOpen, context, viewModel,
                    selectionState, ref, onAction, attachmentViewModel, callbacks, rows)
                listScope.items(size, null, contentType, ComposableLambda(-1091073711, itemContent, true))
                return Unit
            }
            else -> {
                val rows = listA as List<Any?>?
                val options = header as ChatListOptions
                val itemHandler = selectedA as ChatItemHandler
                val section = detail as ChatListSection
                val action = callback as ChatListAction
                val selectionAction = selection as ChatListAction
                val secondSection = contentState as ChatListSection
                val callbacks = listener as ChatListCallbacks
                val itemState = extra as ChatItemState
                val sessionStore = scope as SessionStore
                val secondHandler = sidePanel as ChatItemHandler
                val context = source as Context
                val listScope = p1 as LazyListScope
                // The header gets rows before the null check, so it receives null when no list was
                // given.
                val headerContent = ListHeaderContent(24, rows, options)
                NavigationHelper.addItem(listScope, ComposableLambda(1594068259, headerContent, true))
                // A null list becomes empty, so no rows are added, but the header above still
                // stays.
                val list = rows ?: emptyList()
                val keySelector = AppModules(18)
                val size = list.size
                // Unlike kind 0, items here get keys taken from list through keySelector. LazyList
                // requires each key to be unique among the items and fails on a duplicate.
                val key = IndexedKeyFactory(7, keySelector, list)
                val contentType = ChatSelectionFactory(5, list)
                // ListItemContent gets the same list whose size was counted, so each index it is
                // handed is in range.
                val itemContent = ListItemContent(list, options, itemHandler, section, action, selectionAction, secondSection,
                    callbacks, itemState, sessionStore, secondHandler, context, onClick, isOpen)
                listScope.items(size, key, contentType, ComposableLambda(-632812321, itemContent, true))
                return Unit
            }
        }
    }
}
