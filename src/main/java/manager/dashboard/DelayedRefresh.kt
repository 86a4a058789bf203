package manager.dashboard

import kotlinx.coroutines.delay

/**
 * If the calling scope is cancelled during the delay, dismiss is never called.
 */
suspend fun delayedRefresh(resetCallback: forms.FormNavigator) {
    delay(500)
    resetCallback.dismiss()
}
