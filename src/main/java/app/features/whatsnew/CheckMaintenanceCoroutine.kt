package app.features.whatsnew

import errors.handleError
import com.lordazo.features.core.domain.model.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Asks the auth use case for the maintenance status, on [Dispatchers.IO], and posts it, or the
 * thrown error, to the view model's maintenance state.
 */
internal suspend fun checkMaintenanceCoroutine(viewModel: SessionViewModel) {
    val maintenanceState = viewModel.refreshTokenState
    withContext(Dispatchers.IO) {
        try {
            maintenanceState.postValue(State.Success(viewModel.authUseCase.getMaintenanceStatus()))
        } catch (e: Throwable) {
            e.handleError(maintenanceState)
        }
    }
}
