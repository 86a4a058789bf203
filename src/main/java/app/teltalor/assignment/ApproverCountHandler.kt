package app.teltalor.assignment

import androidx.compose.runtime.MutableState
import com.lordazo.features.teltalor.domain.model.NewAssignment

/**
 * The index i is zero-based, but level keys are one-based strings: i = 0 removes "1".
 */
class ApproverCountHandler(
    private val approvers: MutableMap<String, Any?>,
    private val assignmentState: MutableState<NewAssignment?>,
    private val onUpdate: (NewAssignment) -> Unit,
    private val approverCount: MutableState<Int>,
) : (Int) -> Unit {
    override fun invoke(i: Int) {
        // Remove approver at level `i`
        approvers.remove((i + 1).toString())
        // Stores the same map object, so later edits to approvers also show in the template.
        assignmentState.value!!.template["multiLevelApprovers"] = approvers

        // Update the parent state via callback
        onUpdate(assignmentState.value!!)

        // Decrement count -> triggers UI recomposition
        approverCount.value -= 1
    }
}

class MinRequiredApproversHandler(
    private val settings: MutableMap<String, Any?>,
    private val onUpdate: (MutableMap<String, Any?>) -> Unit,
    private val minRequiredApprovers: MutableState<Int>,
    private val approverCount: MutableState<Int>,
) : (String) -> Unit {
    /**
     * toInt throws NumberFormatException on empty or non-numeric input, before any state changes.
     */
    override fun invoke(value: String) {
        val parsed = value.toInt()
        minRequiredApprovers.value = parsed
        // Keep the approver count at least as large as the required minimum
        if (parsed > approverCount.value) {
            approverCount.value = parsed
        }
        // Stored as an Int, not as the original string.
        settings["minRequiredNumApprovers"] = parsed
        onUpdate(settings)
    }
}
