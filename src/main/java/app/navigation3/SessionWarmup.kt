package app.navigation3

import app.core.ScreenContext

public class SessionWarmup(
    val session: ScreenContext
) {
    public suspend fun warmUp() {
        // Suspends until session.port.call() completes, and its exceptions reach the caller.
        session.port.call()
    }
}
