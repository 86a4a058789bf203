package appraisal.home

import kotlinx.coroutines.CoroutineScope
import fi.G_2

/** Waits 500 ms, then calls u() on [state]. */
fun DelayedRefresh(state: v0.r_2): suspend CoroutineScope.() -> Unit = {
    G_2.i(500L)
    state.u()
}
