/*
 * Runs the token refresh for the given request on the IO dispatcher, suspending until its result
 * or error is posted.
 */
package app.features.whatsnew

import com.lordazo.features.auth.domain.model.RefreshTokenRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [refreshTokenCoroutine] on [Dispatchers.IO].
 */
internal suspend fun launchRefreshTokenCoroutine(viewModel: SessionViewModel, request: RefreshTokenRequest) {
    withContext(Dispatchers.IO) { refreshTokenCoroutine(viewModel, request) }
}
