package app.assignments

import com.lordazo.features.staffcore.domain.model.Assignment

/**
 * The assignment selection that a job picker hands to CapturedAction kind 8: with a single job the
 * action selects index 0 and that assignment's id.
 */
interface AssignmentViewModel {
    val onIndexSelected: (Int) -> Any?
    val onAssignmentIdSelected: (String) -> Any?
    fun selectedAssignment(): Assignment?
}
