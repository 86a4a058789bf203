/*
 * Loads leave-enabled assignments on the IO dispatcher and publishes them to leavesState. It then
 * publishes to assignmentsListState only the assignments that still have entitlements for their
 * own tab. Any failure is routed to both states through ErrorHandler.
 */
package app.leave.ui3

import app.leave.ui.ViewHelpers
import com.lordazo.features.staffcore.domain.model.Assignment
import errors.ErrorHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadLeaveData(
    viewModel: StaffLeaveViewModel
) {
    try {
        val resultRef = Ref.ObjectRef<Any?>()
        withContext(Dispatchers.IO) {

            LoadLeaveAssignments(resultRef, viewModel)
        }
        val assignments = resultRef.element as List<Assignment>
        // Show success state
        viewModel.leavesState.value = ViewHelpers.successState(resultRef.element as List<Assignment>)

        // halfDay is true if any assignment's leave setup has leaveCalendar set; an empty list
        // gives false, which also skips the page loading below.
        viewModel.halfDay.value = assignments.any { it.leaveSetup.leaveCalendar }

        if (viewModel.pageIndex.j() < assignments.size && viewModel.halfDay.value == true) {
            viewModel.loadCancellationDetails()
            viewModel.loadNextPage()
        }

        viewModel.assignmentsListState.value =
            ViewHelpers.successState(assignments.mapNotNull { assignment ->
                assignment.leaveEntitlements = assignment.leaveEntitlements.filter { it.leaveEntitlementTabId == assignment.leaveEntitlementTabId }
                if (assignment.leaveEntitlements.isNotEmpty()) assignment else null
            })
        viewModel.selectDefaultEntitlement()
    } catch (t: Throwable) {
        ErrorHandler.handleError(t, viewModel.leavesState)

        ErrorHandler.handleError(t, viewModel.assignmentsListState)
    }
}
