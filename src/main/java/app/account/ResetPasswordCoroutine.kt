/*
 * Runs one password reset and reports it through passwordResetState. Any role other than exactly
 * "Staff" or "Manager" goes to the candidate reset use case.
 */
package app.account

import com.lordazo.features.core.domain.model.State
import errors.ErrorHandler
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun AccountSettingsViewModel.resetPasswordCoroutine(
    role: String,
    credentials: Map<String, String>
) {
    val state = passwordResetState
    state.postValue(State.Loading())
    try {
        val result = when (role) {
            "Staff" -> resetStaffPasswordUseCase(credentials)
            "Manager" -> resetManagerPasswordUseCase(credentials)
            else -> resetCandidatePasswordUseCase(credentials)
        }
        state.postValue(State.Success(result))
    } catch (e: CancellationException) {
        // Rethrown so cancellation stops the coroutine instead of being posted as an error state.
        throw e
    } catch (t: Throwable) {
        ErrorHandler.handleError(t, state)
    }
}
