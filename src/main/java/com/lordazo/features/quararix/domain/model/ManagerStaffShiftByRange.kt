/*
 * Data holder wrapping a list of assignments, each tying an associate, client and department to
 * shift pattern ids and confirmed shifts.
 */
package com.lordazo.features.quararix.domain.model

import com.lordazo.features.core.domain.model.Shift

data class ManagerStaffShiftByRange(
    val assignmentList: List<Assignment>
) {
    /**
     * confirmedShifts, whose entries may be null, and isExpanded, defaulting to true, are var and
     * can be reassigned on an existing instance.
     */
    data class Assignment(
        val assignmentId: String,
        val associateName: String,
        val profilePicUrl: String,
        val jobOrderName: String,
        val departmentName: String,
        val shiftPatternIds: List<String>,
        val clientId: String,
        val clientName: String,
        var confirmedShifts: List<Shift?>,
        var isExpanded: Boolean = true
    )
}
