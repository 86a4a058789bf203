package app.ui.callbacks

import kotlinx.coroutines.CoroutineScope
import ui.state.SuspendableState

// Coroutine body that suspends until the given state has settled.
fun suspendLoad(state: SuspendableState): suspend CoroutineScope.() -> Unit = {
    state.settle()
}
