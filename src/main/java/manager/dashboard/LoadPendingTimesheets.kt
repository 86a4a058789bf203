package manager.dashboard

import com.lordazo.features.core.domain.model.UIState
import app.types.ApprovalListFilter
import app.types.RequestStatus
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Function: loadPendingTimesheets
suspend fun ManagerDashboardViewModel.loadPendingTimesheets() {
    try {
        val result = withContext(Dispatchers.IO) {
            // Requests only pending entries, first page (index 0), newest first, with no date
            // given; each is marked PENDING, as the answer doesn't carry it (as loadLeaves does).
            managerGetStaffTimesheetsByStaffUseCase(
                ApprovalListFilter.PENDING.value,
                "",
                0,
                "desc"
            ).onEach { associate -> associate.timesheets.forEach { it.managerStatus = RequestStatus.PENDING.value } }
        }
        timesheetsState = UIState(false, data = result)
    } catch (error: Throwable) {
        timesheetsState = ErrorHandler.errorState(error)
    }
}
