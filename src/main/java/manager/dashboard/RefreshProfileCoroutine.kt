package manager.dashboard

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RefreshProfileCoroutine(
    viewModel: ManagerDashboardViewModel,
    req : RerouteRequest
) {
    try{
        var result: Any? = null

        // The use case runs on the IO dispatcher; state is set only after withContext returns.
        withContext(Dispatchers.IO) {
            result = viewModel.managerRerouteTimesheetUseCase(req)
        }
    viewModel.timesheetRerouteState = UIState(false, data = result)
    }catch(e : Throwable){
        // Any failure is posted to the state instead of propagating.
        viewModel.timesheetRerouteState = ErrorHandler.errorState(e)
    }
}
