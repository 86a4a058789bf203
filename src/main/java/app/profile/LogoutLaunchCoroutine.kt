/*
 * Runs logout on the IO dispatcher, so onLoggedOut is also invoked on an IO thread rather than the
 * main thread.
 */
package app.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProfileViewModel.logoutLaunch(
    onLoggedOut: () -> Unit,
) = withContext(Dispatchers.IO) {
    logout(viewModel = this@logoutLaunch, onLoggedOut = onLoggedOut)
}
