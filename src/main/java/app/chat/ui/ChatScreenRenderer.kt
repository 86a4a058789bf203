package app.chat.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import app.chat.ChatLifecycleObserver
import app.chat.ChatRequestActions
import app.chat.ChatScreenDependencies
import app.fendaza.FendaZaLambda
import app.map.LifecycleDisposable
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.chat.domain.model.ChatRoom


// One class backs several lambdas; `kind` selects which one runs. Kinds 0 and 2 (the claim list and the
// keyed chat list) moved out whole to ChatListRenderer.kt, as the pieces they name exist nowhere.
@Suppress("UNCHECKED_CAST")
class ChatScreenRenderer : Function1<DisposableEffectScope, DisposableEffectResult> {
    /**
     * Fields are reused with a different meaning per kind, so their names do not describe their
     * contents. For example, callback holds onAction, a FendaZaLambda or a ChatListAction. Each
     * constructor's assignments must stay in step with the casts in its branch of invoke.
     */
    val kind: Int
    val listA: Any?
    val selectedA: Any?
    val header: Any?
    val onClick: () -> Unit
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
        lifecycleOwner: LifecycleOwner, requestActions: ChatRequestActions, contact: ChatContact.Detail?, room: ChatRoom.Detail?,
        dependencies: ChatScreenDependencies, fendaZaLambda: FendaZaLambda,
        onClick: () -> Unit, isOpen: MutableState<Boolean>, selectionState: MutableState<Any?>, firstState: MutableState<Any?>,
        secondState: MutableState<Any?>, thirdState: MutableState<Any?>, fourthState: MutableState<Any?>, intState: MutableIntState
    ) {
        // In kind 1, listA holds the lifecycle owner. The seven states are spread over selection,
        // source, contentState, listener, extra and sidePanel, with the int state in sidePanel.
        kind = 1
        listA = lifecycleOwner
        header = requestActions
        selectedA = contact
        detail = room
        scope = dependencies
        callback = fendaZaLambda
        this.onClick = onClick
        this.isOpen = isOpen
        selection = selectionState
        source = firstState
        contentState = secondState
        listener = thirdState
        extra = fourthState
        sidePanel = intState
    }

    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
        val lifecycleOwner = listA as LifecycleOwner
        val requestActions = header as ChatRequestActions
        val contact = selectedA as ChatContact.Detail?
        val room = detail as ChatRoom.Detail?
        val dependencies = scope as ChatScreenDependencies
        val fendaZaLambda = callback as FendaZaLambda
        val selectionState = selection as MutableState<Any?>
        val firstState = source as MutableState<Any?>
        val secondState = contentState as MutableState<Any?>
        val thirdState = listener as MutableState<Any?>
        val fourthState = extra as MutableState<Any?>
        val intState = sidePanel as MutableIntState
        val observer = ChatLifecycleObserver(requestActions, contact, room, dependencies, fendaZaLambda, onClick, isOpen as MutableState<Any?>,
            selectionState, firstState, secondState, thirdState, fourthState, intState)
        lifecycleOwner.lifecycle.addObserver(observer)
        // The disposable receives both the lifecycle and the observer, the pair needed to
        // remove the observer again.
        return LifecycleDisposable(lifecycleOwner.lifecycle, observer, 0)
    }
}
