package app.fendaza

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.chat.ChatRequestActions
import app.chat.ChatScreenDependencies
import app.chat.CurseBlockTimerJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Starts the chat room's block countdown in the screen's [scope]: once [secondsState] runs out, the
 * message field opens again and the chat is no longer blocked ([CurseBlockTimerJob]).
 */
class FendaZaLambda(
    private val deps: ChatScreenDependencies,
    private val scope: CoroutineScope,
    private val blockedState: MutableState<Any?>,
    private val openState: MutableState<Any?>,
    private val secondsState: MutableIntState,
    private val actions: ChatRequestActions,
) : () -> Unit {
    override fun invoke() {
        scope.launch(block = CurseBlockTimerJob(actions, secondsState, openState, blockedState))
    }
}
