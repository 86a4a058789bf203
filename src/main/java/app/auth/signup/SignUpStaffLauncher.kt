/*
 * Moves the staff sign-up onto the IO dispatcher; run suspends the caller until
 * SignUpStaffCoroutine.run returns.
 */
package app.auth.signup

import com.lordazo.features.auth.domain.model.SignUpRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignUpStaffLauncher(
    private val viewModel: SignUpViewModel,
    private val staffCode: String,
    private val request: SignUpRequest
) {
    suspend fun run() {
        withContext(Dispatchers.IO) { SignUpStaffCoroutine(viewModel, staffCode, request).run() }
    }
}
