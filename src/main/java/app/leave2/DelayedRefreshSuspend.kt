package app.leave2

import kotlinx.coroutines.delay
import v0.r_2

class DelayedRefreshSuspend(
    private val step: () -> Unit,
    private val onLoad: r_2
) {

    /**
     * step runs first, then onLoad.u() runs after a 500 ms pause.
     */
    suspend fun invoke() {
        step.invoke()
        delay(500L)
        onLoad.u()
    }
}
