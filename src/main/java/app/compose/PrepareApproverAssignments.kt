package app.compose

import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.teltalor.domain.model.NewAssignment
import errors.ErrorHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the rbac types and the approvers from the template of [assignment], then loads the
 * managers for those rbac types into managersState.
 */
internal suspend fun ManagerViewModel.prepareApproverAssignments(assignment: NewAssignment) {
    try {
        // For ["x", "y"] this gives "x,y", the form the rbac filter expects.
        val rbacTypesList =  (assignment.template["rbacTypes"] as List<String>).joinToString(",")

        //Parse Multi-Level Approval to get a unique set of approver names
        val multiLevelApproversMap = (assignment.template["multiLevelApprovers"] as Map<String, Any>)

        // Every key except currApprovalLevel must hold a map with an approvers list; otherwise a
        // cast throws. toSet merges names repeated across levels.
        val approverNames = multiLevelApproversMap
            // Filter out the non-level keys like "currApprovalLevel"
            .filterKeys { it != "currApprovalLevel" }
            .values
            .map { value ->
                // Cast the level value to a map
                val levelMap = value as MutableMap<String, Any>

                // Extract the approvers list
                val approversArray = levelMap["approvers"] as List<Map<String, Any>>

                // Map each approver object to its "primary" name string
                approversArray.map { it["primary"] as String }
            }
            .flatten()
            .toSet()

        val managers = withContext(Dispatchers.IO) {
            loadManagersByRbac(rbacTypesList)
        }
        // This runs only if the template parsing above succeeded.
        managersState.value = UIState(isLoading = false, data = managers)
    } catch (e: Throwable) {
        ErrorHandler.handleError(e, managersState)
    }

}
