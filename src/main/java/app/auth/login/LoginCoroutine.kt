/*
 * Runs a login as a suspend function that the view model's coroutine calls with its own scope,
 * moving the request by email, password and rememberMe to LoginStartCoroutine on the IO
 * dispatcher.
 */
package app.auth.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginCoroutine(
    private val viewModel: LoginViewModel,
    private val rememberMe: Boolean,
    private val email: String,
    private val password: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The login request runs off the main thread.
        withContext(Dispatchers.IO, LoginStartCoroutine(viewModel, rememberMe, email, password))
    }
}
