package manager.dashboard

import kotlinx.coroutines.delay

/**
 * If the calling scope is cancelled during the delay, refresh is never called.
 */
suspend fun delayedRefresh(resetCallback: FormNavigator) {
    delay(500)
    resetCallback.refresh()
}
