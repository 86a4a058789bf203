/*
 * Runs the app update check on the IO dispatcher, suspending until its result state is posted.
 */
package app.features.whatsnew

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [checkAppUpdateCoroutine] on [Dispatchers.IO].
 */
internal suspend fun launchAppUpdateCheckCoroutine(viewModel: SessionViewModel) {
    withContext(Dispatchers.IO) {
        checkAppUpdateCoroutine(viewModel)
    }
}
