/*
 * Runs action at once, waits five seconds, then calls onFinish; cancelling during the wait means
 * onFinish is never called.
 */
package delayedtask

import staffprofile.ui.ActionDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedTaskCoroutine(
    val action: () -> Unit,
    val onFinish: ActionDispatcher
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        action()
        delay(5000)
        onFinish()
    }
}
