package manager.dashboard

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.core.domain.model.UIState
import coroutine.AppDispatchers
import coroutine.CoroutineLauncher

private suspend fun RefreshProfileCoroutine(
    viewModel: ManagerDashboardViewModel,
    req : RerouteRequest
) {
    try{
        var result: Any? = null

        // The use case runs on the IO dispatcher; state is set only after switchTo returns.
        CoroutineLauncher.switchTo(AppDispatchers.io) {
            result = viewModel.rerouteTimesheetUseCase(req)
        }
    viewModel.claimRerouteState.value = UIState(false, data = result)
    }catch(e : Throwable){
        // Any failure is posted to the state instead of propagating.
        ErrorHandler.handleError(e, viewModel.claimRerouteState)
    }
}
