/*
 * Lets ChatDetailContent's swap suggestion be drawn as an AnimatedVisibility content block. Each
 * call builds a fresh ChatDetailContent from the stored room, contact, dependencies, actions and
 * callbacks. It then draws that content's Content with the animation scope as its receiver.
 */
package app.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.lordazo.features.chat.domain.model.ChatContact
import com.lordazo.features.chat.domain.model.ChatRoom

/** The chat room's swap suggestion, shown while a message speaks of a swap: [ChatDetailContent]'s swap button. */
class SwapSuggestionContent(
    private val contact: ChatContact.Detail?,
    private val room: ChatRoom.Detail?,
    private val deps: ChatScreenDependencies,
    private val actions: ChatRequestActions,
    private val openShifts: () -> Unit,
    private val openMembers: () -> Unit,
    private val messageState: MutableState<Any?>,
    private val shiftState: MutableState<Any?>,
    private val pickedState: MutableState<Any?>,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // These casts are unchecked, so the three states must hold a String, a Boolean and a
        // Boolean. A wrong value type shows up only when Content reads the state.
        val content = ChatDetailContent(contact, room, deps, actions, openShifts, openMembers,
            messageState as MutableState<String>, shiftState as MutableState<Boolean>, pickedState as MutableState<Boolean>)
        val body: @Composable () -> Unit = { with(content) { scope.Content() } }
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
