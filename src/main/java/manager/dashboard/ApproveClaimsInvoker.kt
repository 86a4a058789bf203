/*
 * Calls the view model's claim approve/reject use case with the map and keeps the result in the
 * reference.
 */
package manager.dashboard

import kotlin.jvm.internal.Ref

internal suspend fun approveClaimsInvoker(
    objectRef: Ref.ObjectRef<Any?>,
    itemActions: ManagerDashboardViewModel,
    map: Map<String, Any>,
) {
    objectRef.element = itemActions.managerApproveRejectClaimUseCase(map)
}
