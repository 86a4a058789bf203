package app.manager.menu

import z0.Z1_2

suspend fun initNavigationCoroutine(state: Z1_2) {
    // This runs on the caller's coroutine context; nothing here switches dispatcher.
    state.a.b()
}
