/*
 * Calls the view model's reroute use case with the request and stores the resulting map in the
 * holder for the caller.
 */
package manager.dashboard

import com.lordazo.features.core.domain.model.RerouteRequest
import kotlin.jvm.internal.Ref

internal suspend fun RerouteLeaveAction(
    holder: Ref.ObjectRef<Map<String, Any>?>,
    viewModel: ManagerDashboardViewModel,
    request: RerouteRequest,
) {
    holder.element = viewModel.managerRerouteLeaveUseCase(request)
}
