/*
 * Runs a reroute off the main thread. The action fills a holder on Dispatchers.IO, and the result
 * is then published as a UIState in leaveRerouteState.
 */
package manager.dashboard

import errors.ErrorHandler
import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.core.domain.model.UIState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RerouteLeaveLauncher(
    viewModel: ManagerDashboardViewModel,
    request: RerouteRequest,
) {
    try {
        val holder = Ref.ObjectRef<Map<String, Any>?>()
        withContext(Dispatchers.IO) {
            RerouteLeaveAction(holder, viewModel, request)
        }
        // withContext has returned here, so the holder is filled. A null result gives null data.
        viewModel.leaveRerouteState = UIState(false, data = holder.element)
    } catch (t: Throwable) {
        // Any Throwable from the use case or dispatch becomes the error state instead.
        viewModel.leaveRerouteState = ErrorHandler.errorState(t)
    }
}
