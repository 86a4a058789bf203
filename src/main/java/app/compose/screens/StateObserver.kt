package app.compose.screens

import kotlinx.coroutines.CoroutineScope

internal class StateObserver(
    private val observable: z0.z1_2,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The coroutine scope argument is ignored, and the call runs in the launching coroutine.
     */
    override suspend fun invoke(
        p1: CoroutineScope,
    ) {
        observable.c()
    }
}
