/*
 * Fetches the manager's peers on the IO dispatcher and publishes them as a loaded UIState in
 * peersState.
 */
package manager.dashboard

import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadPeers(viewModel: ManagerDashboardViewModel) {
    try {
        val result = withContext(Dispatchers.IO) {
            viewModel.managerGetPeersUseCase()
        }
        viewModel.peersState = UIState(isLoading = false, data = result)
    } catch (throwable: Throwable) {
        // Any Throwable, including coroutine cancellation thrown from withContext, sets peersState
        // to the error handler's state.
        viewModel.peersState = ErrorHandler.errorState(throwable)
    }
}
