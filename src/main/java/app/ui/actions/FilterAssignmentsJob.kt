/*
 * Fetches a staff member's assignments through the view model's use case and trims each
 * assignment's leave entitlements to those whose tab id matches the assignment's own. Assignments
 * left with no entitlements are dropped. The result goes back through the shared holder rather
 * than a return value, so the caller reads it after this job finishes.
 */
package app.ui.actions

import com.lordazo.features.staffcore.domain.model.Assignment
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class FilterAssignmentsJob(
    private val assignmentsHolder: Ref.ObjectRef<List<Assignment>>,
    private val viewModel: StaffAssignmentsViewModel,
    private val staffId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val assignments = viewModel.managerGetStaffAssignmentsUseCase.invoke(staffId)

        // The inner filter reassigns the list on each assignment before the emptiness test, so
        // dropped assignments are altered in place as well as kept ones.
        assignmentsHolder.element = assignments.filter { assignment ->
            // Keep only the entitlements of the assignment's own tab
            assignment.leaveEntitlements = assignment.leaveEntitlements.filter { leaveEntitlement ->
                leaveEntitlement.leaveEntitlementTabId == assignment.leaveEntitlementTabId
            }
            assignment.leaveEntitlements.isNotEmpty()
        }
    }
}
