/*
 * Calls the view model's timesheet approve/reject use case with the map and keeps the result in
 * the reference.
 */
package manager.dashboard

import kotlin.jvm.internal.Ref

internal suspend fun approveTimesheetInvoker(
    objectRef: Ref.ObjectRef<Any?>,
    itemActions: ManagerDashboardViewModel,
    map: Map<String, Any>,
) {
    objectRef.element = itemActions.managerApproveRejectTimesheetUseCase(map)
}
