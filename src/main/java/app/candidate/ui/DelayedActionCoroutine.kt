/*
 * Suspend block that ignores its coroutine scope and only calls delay on the held Delayer.
 */
package app.candidate.ui

import kotlinx.coroutines.CoroutineScope
import timing.Delayer

class DelayedActionCoroutine(
    val invoke: Delayer
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        invoke.delay()
    }
}
