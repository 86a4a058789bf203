/*
 * Fetches pending claims on the IO dispatcher and stores them, or an error state, in the view
 * model's claimsState.
 */
package manager.dashboard

import app.types.ApprovalListFilter
import app.types.RequestStatus
import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadClaims(viewModel: ManagerDashboardViewModel) {
    try {
        val result = withContext(Dispatchers.IO) {
            // apply changes each returned claim in place, so the published list holds the same
            // objects, each marked with the pending manager status.
            viewModel.managerGetClaimsUseCase(ApprovalListFilter.PENDING.value, "")
                .map { c -> c.apply { managerStatus = RequestStatus.PENDING.value } }
        }
        viewModel.claimsState = UIState(isLoading = false, data = result)
    } catch (throwable: Throwable) {
        viewModel.claimsState = ErrorHandler.errorState(throwable)
    }
}
