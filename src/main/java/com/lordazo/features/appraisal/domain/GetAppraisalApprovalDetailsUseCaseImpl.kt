/*
 * Loads an appraisal's approver levels from the repository and prepares each one for display.
 * Levels are walked in list order, and each looks only at the level directly before it: a
 * rejection there marks this level as skipped, and too few approvals there marks it as waiting.
 * These two flags then decide the level's label suffix and each manager's pending flag. The level
 * objects and their managers are changed in place, so the repository's items are returned
 * modified. The checks read only the managers' actions, which are never rewritten, so an earlier
 * level's changes do not affect a later level.
 */
package com.lordazo.features.appraisal.domain

import android.content.Context
import com.lordazo.R
import com.lordazo.features.appraisal.data.AppraisalRepository
import com.lordazo.features.core.domain.model.ApproverLevel
import app.types.ApprovalAction

class GetAppraisalApprovalDetailsUseCaseImpl(
    private val appraisalRepository: AppraisalRepository
) : GetAppraisalApprovalDetailsUseCase {

    override suspend fun invoke(
        appraisalId: String,
        context: Context
    ): List<ApproverLevel> {
        val levelList = appraisalRepository.getAppraisalApprovalDetails(
            appraisalId = appraisalId
        )
        // The first level (index 0) has no predecessor, so both flags are false and it is judged
        // on its own counts.
        return levelList.mapIndexed { index, item ->
            // A rejection in the previous level ends the approval chain
            val skipLevel =
                if (index != 0) {
                    levelList[index - 1].managers
                        .filter { it.action == ApprovalAction.REJECT.value }
                        .isNotEmpty()
                } else {
                    false
                }
            val prevLevelPending =
                if (index != 0) {
                    run {
                        val requiredApproval = levelList[index - 1].approverRequired
                        val approversCount =
                            levelList[index - 1].managers.filter {
                                it.action == ApprovalAction.APPROVE.value
                            }.size
                        // Example: the previous level requires 2, has 1 APPROVE and no REJECT, so
                        // it is waiting. If that level had any REJECT, skipLevel wins and this
                        // stays false.
                        !skipLevel && approversCount < requiredApproval
                    }
                } else {
                    false
                }
            item.apply {
                val noOfAps =
                    managers
                        .filter { it.action == ApprovalAction.APPROVE.value }.size
                val noOfReject =
                    managers
                        .filter { it.action == ApprovalAction.REJECT.value }.size
                // Fills the level_str format with the original level value and a suffix. The
                // suffix is empty when the level is skipped or waiting. Otherwise it shows the
                // required count, using approvers_str when approverRequired is above 1 (e.g. 2)
                // and approver_str when it is 1 or less.
                level =
                    String.format(
                        context.getString(R.string.level_str),
                        level,
                        if (skipLevel || prevLevelPending) "" else "($approverRequired ${
                            context.getString(
                                if (approverRequired > 1) R.string.approvers_str else R.string.approver_str
                            )
                        } ${context.getString(R.string.required_str)})"
                    )
                // Any rejection, whether in this level or the previous one, clears the pending
                // flag. If instead the previous level is complete and this one still has fewer
                // approvals than required (e.g. 1 of 2), every manager in the level is flagged
                // pending.
                managers =
                    managers.map {
                        it.apply {
                            // Otherwise the manager's pending flag is left as received
                            if (skipLevel || noOfReject > 0) {
                                showAsPending = false
                            } else if (!prevLevelPending && noOfAps < approverRequired) {
                                showAsPending = true
                            }
                        }
                    }
            }
        }
    }
}
