/*
 * Fetches the cancellation approval levels of a leave and prepares each one for display on its
 * own, without looking at other levels. Every level gets the cancellation label with its
 * required-approver count. Its managers' pending flags are updated in place on the repository's
 * objects.
 */
package com.lordazo.features.staffleave.domain

import android.content.Context
import app.types.ApprovalAction
import com.lordazo.R
import com.lordazo.features.core.domain.model.ApproverLevel
import com.lordazo.features.staffleave.data.StaffLeaveRepository

class StaffGetLeaveCancellationApprovalDetailsUseCaseImpl(
    private val staffLeaveRepository: StaffLeaveRepository
) : StaffGetLeaveCancellationApprovalDetailsUseCase {
    override suspend fun invoke(id: String, context: Context): List<ApproverLevel> {
        val data = staffLeaveRepository.getLeaveCancellationApprovalDetails(id)
        return data.map { approverLevel ->
            val approvedCount = approverLevel.managers.filter { it.action == ApprovalAction.APPROVE.value }.size
            val rejectedCount = approverLevel.managers.filter { it.action == ApprovalAction.REJECT.value }.size
            approverLevel.apply {
                this.level = "${context.getString(R.string.cancellation)} (${approverLevel.approverRequired} ${context.getString(if (approverLevel.approverRequired > 1) R.string.approvers else R.string.approver)} ${context.getString(R.string.required)})"
                this.managers = this.managers.map { manager ->
                    if (rejectedCount > 0) {
                        manager.showAsPending = false
                    } else if (approvedCount < approverLevel.approverRequired) {
                        manager.showAsPending = true
                    }
                    manager
                }
            }
        }
    }
}
