/*
 * Loads the manager's profile on the IO dispatcher and publishes it, or an error state, through
 * profileState.
 */
package manager.dashboard

import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadProfile(viewModel: ManagerDashboardViewModel) {
    try {
        val result = withContext(Dispatchers.IO) {
            // Only the use case call runs on IO; the assignment below runs after withContext
            // returns to the caller's dispatcher.
            viewModel.managerGetProfileUseCase()
        }
        viewModel.profileState = UIState(isLoading = false, data = result)
    } catch (throwable: Throwable) {
        viewModel.profileState = ErrorHandler.errorState(throwable)
    }
}
