package app.auth.login

import com.lordazo.features.core.domain.model.State
import errors.handleError
import kotlinx.coroutines.CoroutineScope

/** Sends the login request and publishes its progress and result to [LoginViewModel.state]. */
class LoginStartCoroutine(
    private val viewModel: LoginViewModel,
    private val rememberMe: Boolean,
    private val email: String,
    private val password: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // postValue is used because this runs on an IO thread. Loading is posted before any
        // request work starts.
        viewModel.state.postValue(State.Loading())
        try {
            // Without rememberMe no FCM token is fetched and an empty one is sent.
            val str = if (rememberMe) viewModel.authUseCase.getFcmToken() else ""
            val body = mutableMapOf<String, Any>(
                "email" to email,
                "fcmRegistrationToken" to str,
                "isMobile" to true,
            )
            // A null password leaves the key out of the body, and postLogin is told so through its
            // second argument.
            if (password != null) {
                body["password"] = password
            }
            val data = viewModel.authUseCase.postLogin(body, password != null)
            viewModel.state.postValue(State.Success(data))
        } catch (e: Throwable) {
            // Every Throwable is handed to handleError together with state instead of being
            // rethrown.
            handleError(e, viewModel.state)
        }
    }
}
