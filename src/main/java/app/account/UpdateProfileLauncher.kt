/*
 * Runs updateProfileCoroutine on the IO dispatcher so the use case call stays off the caller's
 * thread, suspending until it returns.
 */
package app.account

import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AccountSettingsViewModel.updateProfileLauncher(request: AssociateRequest) {
    withContext(Dispatchers.IO) {
        updateProfileCoroutine(request)
    }
}
