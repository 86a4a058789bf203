/*
 * Waits half a second, then dismisses the target form navigator.
 */
package app.roster

import kotlinx.coroutines.delay
import forms.FormNavigator

class DelayedRefreshCoroutine(
    val target: FormNavigator,
) {
    suspend fun run() {
        delay(500L)
        target.dismiss()
    }
}
