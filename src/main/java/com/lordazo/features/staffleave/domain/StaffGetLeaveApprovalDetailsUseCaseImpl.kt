/*
 * Fetches the approval levels of a leave and prepares them for display in list order, where each
 * level's state depends on the level before it. A level is blocked when the previous level has any
 * rejection or still lacks enough approvals. A blocked level gets a label with an empty suffix,
 * and its managers' pending flags are not set to true. The returned list holds the repository's
 * own level objects, changed in place through apply.
 */
package com.lordazo.features.staffleave.domain

import android.content.Context
import app.types.ApprovalAction
import com.lordazo.R
import com.lordazo.features.core.domain.model.ApproverLevel
import com.lordazo.features.staffleave.data.StaffLeaveRepository

class StaffGetLeaveApprovalDetailsUseCaseImpl(
    private val staffLeaveRepository: StaffLeaveRepository
) : StaffGetLeaveApprovalDetailsUseCase {
    override suspend fun invoke(id: String, context: Context): List<ApproverLevel> {
        val data = staffLeaveRepository.getLeaveApprovalDetails(id)
        return data.mapIndexed { index, approverLevel ->
            val isPrevLevelRejected = index != 0 && data[index - 1].managers.filter {
                it.action == ApprovalAction.REJECT.value
            }.isNotEmpty()
            // The previous level still needs approvals and was not rejected
            val isPrevLevelPending = index != 0 && data[index - 1].let {
                it.approverRequired >
                        it.managers.filter { managers -> managers.action == ApprovalAction.APPROVE.value }.size &&
                        !isPrevLevelRejected
            }
            val approvedCount = approverLevel.managers.filter { it.action == ApprovalAction.APPROVE.value }.size
            val rejectedCount = approverLevel.managers.filter { it.action == ApprovalAction.REJECT.value }.size
            approverLevel.apply {
                // The required-count suffix uses the plural resource only when more than one
                // approver is required; a blocked level passes an empty suffix instead.
                this.level = String.format(
                    context.getString(R.string.level),
                    approverLevel.level,
                    if (isPrevLevelRejected || isPrevLevelPending) ""
                    else "(${approverLevel.approverRequired} ${context.getString(if (approverLevel.approverRequired > 1) R.string.approvers else R.string.approver)} ${context.getString(R.string.required)})"
                )
                // Example: if level one needs 2 approvals and has 1, its managers show as pending,
                // and level two counts as pending behind it, so it keeps its flags. A rejection at
                // this level or at the one before sets every flag to false.
                this.managers = this.managers.map { manager ->
                    if (!isPrevLevelRejected && rejectedCount <= 0) {
                        if (!isPrevLevelPending && approvedCount < approverLevel.approverRequired) {
                            manager.showAsPending = true
                        }
                    } else {
                        manager.showAsPending = false
                    }
                    manager
                }
            }
        }
    }
}
