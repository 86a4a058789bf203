package appraisal.home

import fi.D_2
import fi.G_2

/** Waits 500 ms, then calls u() on [state]. */
fun DelayedRefresh(state: v0.r_2): suspend D_2.() -> Unit = {
    G_2.i(500L)
    state.u()
}
