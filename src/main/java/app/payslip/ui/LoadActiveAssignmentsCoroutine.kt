package app.payslip.ui

import app.roster.options.RosterFormOptions
import com.lordazo.features.staffcore.domain.model.Assignment
import kotlin.jvm.internal.Ref

suspend fun loadActiveAssignmentsCoroutine(
    viewModel: PayslipViewModel,
    objectRef: Ref.ObjectRef<List<Assignment>>
) {
    val assignments = viewModel.staffGetAssignmentsUseCase.invoke(RosterFormOptions.rosterFieldList)

    val activeList = ArrayList<Assignment>()
    // When nothing is returned, the result is an empty list, not null.
    for (assignment in assignments) {
        // Keeps only assignments whose status is "Active", ignoring case
        if (assignment.status.equals("Active", ignoreCase = true)) {
            activeList.add(assignment)
        }
    }

    // Sorts and assigns to the Ref so the calling function can access it
    objectRef.element = activeList.sortedWith(AssignmentSortComparator(0))
}
