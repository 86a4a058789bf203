package app.roster

import kotlinx.coroutines.delay
import v0.r_2

class DelayedRefreshCoroutine(
    val target: r_2,
) {
    suspend fun run() {
        // If the scope is cancelled during this 500 ms wait, u() is never called.
        delay(500L)
        target.u()
    }
}
