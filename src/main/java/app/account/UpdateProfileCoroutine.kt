/*
 * Runs the staff profile update and reports it through profileUpdateState.
 */
package app.account

import com.lordazo.features.core.domain.model.State
import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import errors.ErrorHandler
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun AccountSettingsViewModel.updateProfileCoroutine(request: AssociateRequest) {
    val state = profileUpdateState
    state.postValue(State.Loading())
    try {
        val result = staffUpdateProfileUseCase(request)
        state.postValue(State.Success(result))
    } catch (e: CancellationException) {
        // Rethrown so cancellation ends the coroutine rather than being posted as a failure.
        throw e
    } catch (t: Throwable) {
        ErrorHandler.handleError(t, state)
    }
}
