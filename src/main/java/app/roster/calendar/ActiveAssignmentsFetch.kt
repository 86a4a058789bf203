/*
 * Fetches assignments for the roster field list and returns only those with an active status,
 * ordered by JobOrderNameComparator.
 */
package app.roster.calendar

import app.roster.options.RosterFormOptions
import com.lordazo.features.staffcore.domain.model.Assignment

suspend fun StaffRosterViewModel.activeAssignmentsFetch():
        List<Assignment> {
    val assignments = getAssignmentsUseCase(
        RosterFormOptions.rosterFieldList
    )
    return (assignments.filter {
        // Matching ignores case, so "ACTIVE" and "Active" also pass.
        it.status.equals(
            "active",
            ignoreCase = true
        )
    }).sortedWith(
        JobOrderNameComparator()
    )

}
