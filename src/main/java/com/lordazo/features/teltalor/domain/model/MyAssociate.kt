/*
 * Describes an associate, or a section entry when isSection is set, and derives display strings
 * from its assignments. Contract and anniversary dates come only from the first assignment, while
 * roles and rating counts combine all of them; missing dates show as "-".
 */
package com.lordazo.features.teltalor.domain.model

import app.ui.dialog.DateTimeUtils
import app.roster.options.RosterFormOptions
import java.util.UUID

data class MyAssociate(
    val id: String = UUID.randomUUID().toString(),
    val email: String = "",
    val assignments: List<Assignment> = emptyList(),
    val associateName: String = "",
    val associateId: String = "",
    val profilePicture: String = "",
    val sectionName: String = "",
    val birthday: String = "",
    val isSection: Boolean = false
) {
    fun getContractDate(): String {
        // Only the first assignment's contract date is used, so later assignments never affect it;
        // with none, the placeholder "-" is returned.
        return if (assignments.isNotEmpty()) assignments[0].contractDate else "-"
    }

    fun getRoles(): String {
        // Roles are joined in list order, e.g. "Cook, Cashier"; with no assignments this gives an
        // empty string, not "-".
        return assignments.joinToString(", ") { it.role }
    }

    fun getTotalRatings(): Int {
        // Counts are summed across all assignments, so 3 and 1 give 4; an empty list gives 0.
        return assignments.sumOf { it.totalRatings }
    }

    /** Mean of the average ratings of the assignments that have at least one rating. */
    fun getAverageRating(): Double {
        val validAssignments = assignments.filter { it.totalRatings > 0 }
        // This is an unweighted mean: ratings 4.0 (3 ratings) and 5.0 (1 rating) give 4.5. With no
        // rated assignments this is 0.0.
        if (validAssignments.isEmpty()) return 0.0
        return validAssignments.sumOf { it.averageRating } / validAssignments.size
    }

    fun getBirthdayDate(): String {
        if (birthday.isNotEmpty()) {
            // The stored birthday is parsed as an ISO date-time and shown as day/month/year in
            // RosterFormOptions.singaporeZone.
            return DateTimeUtils.formatIsoDateTimeOrDefault(
                dateTime = birthday,
                pattern = "dd/MM/yyyy",
                timeZone = RosterFormOptions.singaporeZone,
            )
        }
        return "-"
    }

    fun getWorkAnniversaryDate(): String {
        // The first check avoids indexing an empty list, and the second skips formatting an empty
        // anniversary string.
        if (assignments.isNotEmpty() && assignments[0].workAnniversary.isNotEmpty()) {
            return DateTimeUtils.formatIsoDateTimeOrDefault(
                dateTime = assignments[0].workAnniversary,
                pattern = "dd/MM/yyyy",
                timeZone = RosterFormOptions.singaporeZone,
            )
        }
        return "-"
    }
}
