/*
 * Prepares a claim's approver levels for display and publishes them to a shared Compose state. It
 * walks the levels in order and reads the previous level's approvals and rejections to decide
 * whether the current level is still blocked. It then sets each level's title, collapses the level
 * and flags its managers as pending. The level and manager objects are changed in place, so the
 * caller's list sees the same changes as the published one.
 */
package app.chat.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.types.ApprovalAction
import com.lordazo.features.core.domain.model.ApproverLevel
import com.lordazo.features.core.domain.model.Claim
import kotlinx.coroutines.CoroutineScope
import com.lordazo.R

internal class ApproverLevelsUpdater(
    private val approverDetails: List<ApproverLevel>,
    private val context: Context,
    private val levelsState: MutableState<List<ApproverLevel>>,
) : suspend (CoroutineScope) -> Unit {
    /** A claim's levels; a leave's go in through app.candidate.ui2.ApproverLevelLoader. */
    constructor(claim: Claim, context: Context, levelsState: MutableState<List<ApproverLevel>>) : this(claim.approverDetails, context, levelsState)

    override suspend fun invoke(scope: CoroutineScope) {
        val firstLevel = approverDetails.firstOrNull()
        // Completion is read from the first level only, ignoring case; an empty list or a null
        // status gives false.
        val isCompleted = firstLevel?.status.equals("Completed", true)
        val list = ArrayList<ApproverLevel>(approverDetails.size)
        var i0 = 0
        for (detail in approverDetails) {
            val i1 = i0 + 1
            var hasRejectionInPrevious = false
            var isPendingBelowPrevious = false
            if (i0 != 0) {
                val previousRejectedManagers = approverDetails[i0 - 1].managers.filter { manager ->
                    manager.action == ApprovalAction.REJECT.value
                }
                hasRejectionInPrevious = previousRejectedManagers.isNotEmpty()
            }
            if (i0 != 0) {
                val previousDetail = approverDetails[i0 - 1]
                val previousRequiredCount = previousDetail.approverRequired
                val previousApprovedCount = previousDetail.managers.filter { manager ->
                    manager.action == ApprovalAction.APPROVE.value
                }.size
                // A level can only be pending behind its predecessor when that predecessor has no
                // rejection; for example, a predecessor that needs 2 approvals but has only 1
                // APPROVE leaves this level pending.
                if (!hasRejectionInPrevious) {
                    if (previousApprovedCount >= previousRequiredCount) {
                        isPendingBelowPrevious = false
                    } else {
                        isPendingBelowPrevious = true
                    }
                }
            }
            val currentRequiredCount = detail.approverRequired
            val currentApprovedCount = detail.managers.filter { manager ->
                manager.action == ApprovalAction.APPROVE.value
            }.size
            val rejectionCount = detail.managers.filter { manager ->
                manager.action == ApprovalAction.REJECT.value
            }.size
            // On a completed claim every level gets an empty hint; otherwise the required count is
            // shown, with the plural string used above 1, so counts of 1 and 0 take the singular.
            val prefix = if (isCompleted) "" else {
                val requiredText = if (currentRequiredCount > 1) {
                    context.getString(R.string.approver_args_plural_required)
                } else {
                    context.getString(R.string.approver_args_singular_required)
                }
                "($currentRequiredCount $requiredText ${context.getString(R.string.approver_singular_required)})"
            }
            // The requirement hint is only shown while the previous level no longer blocks this one
            val suffix = if (!isPendingBelowPrevious && !hasRejectionInPrevious) prefix else ""
            val title = context.getString(R.string.approver_args_level_title).format(detail.level, suffix)
            detail.title = title
            detail.isExpanded = false
            val updatedManagers = ArrayList<ApproverLevel.ApproverManager>(detail.managers.size)
            for (manager in detail.managers) {
                // Example: take a level that needs 2 approvals and has one APPROVE, with no REJECT
                // here or on the previous level, an approved predecessor and an open claim. All
                // its managers are marked pending, the one who approved included. When a rejection
                // exists the flag is cleared; otherwise the flag keeps its old value.
                if (!hasRejectionInPrevious && rejectionCount <= 0) {
                    if (!isPendingBelowPrevious && currentApprovedCount < currentRequiredCount && !isCompleted) {
                        manager.showAsPending = true
                    }
                } else {
                    manager.showAsPending = false
                }
                updatedManagers.add(manager)
            }
            detail.managers = updatedManagers
            list.add(detail)
            i0 = i1
        }
        // Levels are published in input order; an empty input publishes an empty list.
        levelsState.value = list
    }
}
