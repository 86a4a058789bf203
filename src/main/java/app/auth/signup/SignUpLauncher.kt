/*
 * Runs the ordinary sign-up on the IO dispatcher and suspends the caller until SignUpCoroutine.run
 * returns.
 */
package app.auth.signup

import com.lordazo.features.auth.domain.model.SignUpRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignUpLauncher(
    private val viewModel: SignUpViewModel,
    private val request: SignUpRequest
) {
    suspend fun run() {
        withContext(Dispatchers.IO) { SignUpCoroutine(viewModel, request).run() }
    }
}
