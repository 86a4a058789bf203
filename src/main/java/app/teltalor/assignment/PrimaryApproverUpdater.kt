/*
 * Sets the primary field of the first approver at level "1", writes the approvers map back into
 * the template and passes the assignment to onUpdate. The approver count is set before any of
 * this.
 */
package app.teltalor.assignment

import androidx.compose.runtime.MutableState
import com.lordazo.features.teltalor.domain.model.NewAssignment

suspend fun PrimaryApproverUpdater(
    approvers: MutableMap<String, Any?>,
    primary_approver: String,
    onUpdate: (NewAssignment) -> Unit,
    approverCount: MutableState<Int>,
    assignmentState: MutableState<NewAssignment?>,
) {
    val icount = approvers.size
    // For example, keys "1" and "2" give a count of 1.
    approverCount.value = icount - 1
    // Update primary approver in UI, canonical state and notify parent
    val approverId = "1"
    if (approvers.isNotEmpty()) {
        // Key "1" must map to a map holding an "approvers" list, or these casts throw.
        val existing = approvers[approverId] as MutableMap<String, Any>
        val approversList = existing["approvers"] as MutableList<MutableMap<String, Any>>
        // onUpdate is skipped when level "1" has no approvers.
        if (approversList.isNotEmpty()) {
            approversList[0]["primary"] = primary_approver
            existing["approvers"] = approversList
            approvers[approverId] = existing
            assignmentState.value!!.template["multiLevelApprovers"] = approvers

            // Notify parent
            onUpdate(assignmentState.value!!)
        }
    }
}
