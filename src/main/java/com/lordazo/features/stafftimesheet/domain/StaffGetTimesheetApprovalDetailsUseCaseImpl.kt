/*
 * Fetches a timesheet's approval levels by id. It then rewrites each level's label and its
 * managers' pending flags from the state of the level just before it. If that earlier level has a
 * rejection, or fewer approvals than it requires, the current label loses its requirement text.
 * The fetched objects are changed in place and returned.
 */
package com.lordazo.features.stafftimesheet.domain

import android.content.Context
import app.types.ApprovalAction
import com.lordazo.R
import com.lordazo.features.core.domain.model.ApproverLevel
import com.lordazo.features.stafftimesheet.data.StaffTimesheetRepository

class StaffGetTimesheetApprovalDetailsUseCaseImpl(
    private val staffTimesheetRepository: StaffTimesheetRepository,
) : StaffGetTimesheetApprovalDetailsUseCase {

    override suspend operator fun invoke(
        id: String,
        context: Context,
    ): List<ApproverLevel> {
        val approvers = staffTimesheetRepository.getTimesheetApprovalDetails(id)
        // Empty input gives an empty list. Index 0 has no earlier level, so both flags stay false
        // for it.
        return approvers.mapIndexed { index, approver ->
            // Rejection at the previous level
            val rejectedAtLevel = if (index != 0) {
                approvers[index - 1].managers
                    .filter { it.action == ApprovalAction.REJECT.value }
                    .isNotEmpty()
            } else {
                false
            }
            // Previous level still waiting for enough approvals
            val pendingApprovalLevel = if (index != 0) {
                val currentApprover = approvers[index - 1]
                val approvalRequired = currentApprover.approverRequired
                val approvals = currentApprover.managers
                    .filter { it.action == ApprovalAction.APPROVE.value }
                // A rejected level never counts as pending. For example, an earlier level that
                // requires 2 and has 1 approval and no rejection makes this true.
                !rejectedAtLevel && approvals.size < approvalRequired
            } else {
                false
            }

            val currentRequired = approver.approverRequired
            val currentApproved = approver.managers
                .filter { it.action == ApprovalAction.APPROVE.value }

            val currentRejected = approver.managers
                .filter { it.action == ApprovalAction.REJECT.value }

            // For 2, this joins 2, the plural person string and the suffix string inside brackets.
            // A value of 1 or less uses the singular string.
            val required = "(" +
                    currentRequired + " " +
                    context.getString(
                        if (currentRequired > 1) R.string.approver_level_person_summary_person_plural else R.string.approver_level_person_summary_person) +
                    " " + context.getString(R.string.approver_level_person_summary_suffix) + ")"

            // Earlier levels were already changed in place. The flags only read manager actions
            // and approverRequired, which this block never alters.
            approver.also {
                it.level = String.format(
                    context.getString(R.string.approver_level),
                    approver.level,
                    if (rejectedAtLevel || pendingApprovalLevel) "" else required
                )
                it.managers = approver.managers.map { manager ->
                    manager.also {
                        // Any rejection at this level clears pending for every manager on it. If
                        // neither branch matches, showAsPending keeps its fetched value.
                        if (rejectedAtLevel || currentRejected.size > 0) {
                            it.showAsPending = false
                        } else if (!pendingApprovalLevel && currentApproved.size < currentRequired) {
                            it.showAsPending = true
                        }
                    }
                }
            }
        }
    }

}
