/*
 * Runs delayAction, suspends for 500 ms, then calls refresher.dismiss; cancelling the coroutine
 * during the delay skips the dismiss.
 */
package claim.ui

import forms.FormNavigator
import app.ui.callbacks.StaffProfileAction
import kotlinx.coroutines.delay

public class DelayedRefreshJob(
    @JvmField public val delayAction: StaffProfileAction,
    @JvmField public val refresher: FormNavigator
) {
    public suspend fun run() {
        delayAction()
        delay(500L)
        refresher.dismiss()
    }
}
