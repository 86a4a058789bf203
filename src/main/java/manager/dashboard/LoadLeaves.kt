/*
 * Fetches pending leave requests on the IO dispatcher and stores them, or an error state, in the
 * view model's leavesState.
 */
package manager.dashboard

import app.types.ApprovalListFilter
import app.types.RequestStatus
import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadLeaves(viewModel: ManagerDashboardViewModel) {
    try {
        val result = withContext(Dispatchers.IO) {
            // apply changes each returned leave in place, so every published item carries the
            // pending manager status.
            viewModel.managerGetLeavesUseCase(ApprovalListFilter.PENDING.value, "")
                .map { it.apply { managerStatus = RequestStatus.PENDING.value } }
        }
        viewModel.leavesState = UIState(isLoading = false, data = result)
    } catch (throwable: Throwable) {
        viewModel.leavesState = ErrorHandler.errorState(throwable)
    }
}
