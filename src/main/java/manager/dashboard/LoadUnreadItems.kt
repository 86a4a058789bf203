package manager.dashboard

import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Function: loadUnreadItems
suspend fun ManagerDashboardViewModel.loadUnreadItems() {
    try {
        // Success stores the result, and any thrown error goes to ErrorHandler with the same state
        // object.
        val result = withContext(Dispatchers.IO) { getUnreadItemsUseCase() }
        unreadItemsState = UIState(false, data = result)
    } catch (error: Throwable) {
        unreadItemsState = ErrorHandler.errorState(error)
    }
}
