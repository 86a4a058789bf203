package manager.dashboard

import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Function: loadStaffEvents
suspend fun ManagerDashboardViewModel.loadStaffEvents() {
    try {
        // The use case runs on Dispatchers.IO; the state is written after withContext returns to
        // the caller's context.
        val result = withContext(Dispatchers.IO) { managerGetStaffEventsUseCase() }
        staffEventsState = UIState(false, data = result)
    } catch (error: Throwable) {
        staffEventsState = ErrorHandler.errorState(error)
    }
}
