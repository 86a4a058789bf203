package manager.dashboard

import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Function: loadRerouteClaim
suspend fun ManagerDashboardViewModel.loadRerouteClaim(request: RerouteRequest) {
    try {
        // The request is passed through unchanged; the result or any error ends up in
        // claimRerouteState.
        val result = withContext(Dispatchers.IO) { managerRerouteClaimUseCase(request) }
        claimRerouteState = UIState(false, data = result)
    } catch (error: Throwable) {
        claimRerouteState = ErrorHandler.errorState(error)
    }
}
