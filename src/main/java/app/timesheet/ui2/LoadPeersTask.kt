/*
 * Loads the manager's peers and publishes them to the view model's peers UI state, sending any
 * failure to the error handler with that same state.
 */
package app.timesheet.ui2

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPeersTask(viewModel: PelviVanViewModel) {
    try {
        // Only the use case call runs on the IO dispatcher; the state write below runs back on the
        // caller's context.
        val peers = withContext(Dispatchers.IO) {
            viewModel.managerGetPeersUseCase()
        }
        viewModel.peersUiState.value = UIState(isLoading = false, data = peers)
    } catch (e: Throwable) {
        ErrorHandler.handleError(e, viewModel.peersUiState)
    }
}
