package appraisal.home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Waits 500 ms, then calls u() on [state]. */
fun DelayedRefresh(state: forms.FormNavigator): suspend CoroutineScope.() -> Unit = {
    delay(500L)
    state.dismiss()
}
