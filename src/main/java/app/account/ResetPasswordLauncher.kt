/*
 * Moves the password reset onto the IO dispatcher and suspends the caller until it finishes.
 */
package app.account

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AccountSettingsViewModel.resetPasswordLauncher(
    role: String,
    credentials: Map<String, String>
) {
    withContext(Dispatchers.IO) {
        resetPasswordCoroutine(role, credentials)
    }
}
