package manager.dashboard

import app.types.ApprovalListFilter
import app.types.RequestStatus
import com.lordazo.features.core.domain.model.UIState
import errors.handleError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadLeaves(viewModel: ManagerDashboardViewModel) {
    try {
        val result = withContext(Dispatchers.IO) {
            // Each fetched leave is marked PENDING in place by apply, so the list holds the same
            // objects the use case returned.
            viewModel.getLeavesUseCase(status = ApprovalListFilter.PENDING.value, month = null)
                .map { it.apply { managerStatus = RequestStatus.PENDING.value } }
        }
        viewModel.leavesState.value = UIState(isLoading = false, data = result)
    } catch (throwable: Throwable) {
        handleError(throwable, viewModel.leavesState)
    }
}
