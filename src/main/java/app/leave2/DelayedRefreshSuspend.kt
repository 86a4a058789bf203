package app.leave2

import kotlinx.coroutines.delay
import forms.FormNavigator

class DelayedRefreshSuspend(
    private val step: () -> Unit,
    private val onLoad: FormNavigator
) {

    /**
     * step runs first, then onLoad.dismiss() runs after a 500 ms pause.
     */
    suspend fun invoke() {
        step.invoke()
        delay(500L)
        onLoad.dismiss()
    }
}
