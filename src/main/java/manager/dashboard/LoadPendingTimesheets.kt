package manager.dashboard

import com.lordazo.features.core.domain.model.UIState
import app.types.ApprovalListFilter
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Function: loadPendingTimesheets
suspend fun ManagerDashboardViewModel.loadPendingTimesheets() {
    try {
        val result = withContext(Dispatchers.IO) {
            // Requests only pending entries, first page (index 0), newest first, with no date
            // given.
            managerGetStaffTimesheetsByStaffUseCase(
                ApprovalListFilter.PENDING.value,
                "",
                0,
                "desc"
            )
        }
        timesheetsState = UIState(false, data = result)
    } catch (error: Throwable) {
        timesheetsState = ErrorHandler.errorState(error)
    }
}
