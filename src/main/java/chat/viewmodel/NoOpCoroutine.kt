package chat.viewmodel

import coordinate.CoordinateState
import kotlinx.coroutines.CoroutineScope

class NoOpCoroutine(
    private val scope: CoordinateState
) : suspend (CoroutineScope) -> Unit {
    /**
     * Waits for scope and then returns without changing anything.
     */
    override suspend fun invoke(launchScope: CoroutineScope) {
        scope.await()
    }
}
