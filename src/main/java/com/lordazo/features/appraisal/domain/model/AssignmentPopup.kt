/*
 * Wraps a list of assignments, each with id and name fields plus a mutable isSelected flag that
 * starts false.
 */
package com.lordazo.features.appraisal.domain.model

data class AssignmentPopup(
    val assignmentList: List<Assignment>,
) {
    data class Assignment(
        val id: String,
        val associateId: String,
        val associateName: String,
        val clientName: String,
        val jobOrderName: String,
        var isSelected: Boolean = false
    )
}
