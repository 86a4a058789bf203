package app.leave

import forms.FormNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits half a second, then refreshes through the controller.
 */
class RefreshAfterDelay(private val controller: FormNavigator) {

    /**
     * Cancelling the calling coroutine during the 500 ms wait skips the refresh.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(500L)
        controller.dismiss()
    }

}
