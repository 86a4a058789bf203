/*
 * Runs action at once when flag is true; otherwise it waits one second and then calls onTick, so
 * it never does both in one run.
 */
package delayedtask

import staffprofile.ui.ActionDispatcher
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedActionCoroutine(
    val action: () -> kotlin.Unit,
    val onTick: ActionDispatcher,
    val flag: MutableState<Boolean>
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope): kotlin.Unit {

        if(flag.value)
            action()
        else{
            // Cancelling the coroutine during this wait means onTick is not called.
            delay(1000)
            onTick()
        }

        return kotlin.Unit
    }
}
