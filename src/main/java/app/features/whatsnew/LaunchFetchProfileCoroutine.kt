/*
 * Runs the role-based profile load on the IO dispatcher, suspending until its state is posted.
 */
package app.features.whatsnew

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [fetchProfileCoroutine] on [Dispatchers.IO].
 */
internal suspend fun launchFetchProfileCoroutine(role: String, viewModel: SessionViewModel) {
    withContext(Dispatchers.IO) { fetchProfileCoroutine(role, viewModel) }
}
