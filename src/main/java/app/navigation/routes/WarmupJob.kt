package app.navigation.routes

import screen.ScreenContext

/**
 * Forwards to sessionPort.warmup and passes no result back to the caller.
 */
suspend fun warmupJob(pair: ScreenContext) {
    pair.sessionPort.warmup();
}
