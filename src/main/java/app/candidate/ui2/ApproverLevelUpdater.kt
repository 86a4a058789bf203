/*
 * Turns a leave's approver details into display state: each approver level gets a title and each
 * of its managers a pending flag, based on approvals and rejections in that level and the one
 * before it. The resulting levels are written to levelsState. When the leave's status is pending
 * cancellation or canceled, the cancellation approval levels are processed with a simpler rule and
 * appended after them. The level and manager objects are changed in place, so the leave and the
 * state share the same instances.
 */
package app.candidate.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.types.ApprovalAction
import app.types.LeaveStatusFilter
import app.ui.util2.ComposeAndroidUtils
import com.lordazo.features.core.domain.model.ApproverLevel
import com.lordazo.features.core.domain.model.Leave

class ApproverLevelUpdater(
    val leave: Leave,
    val context: Context,
    val levelsState: MutableState<List<ApproverLevel>>,
) {
    /**
     * Each call first replaces levelsState.value and only then appends, so calling run again
     * rebuilds the list instead of adding duplicates.
     */
    fun run() {
        val approverLevels =
            leave.approverDetails.mapIndexed { index, level ->
                val previousLevelRejected =
                    if (index != 0) {
                        leave.approverDetails[index - 1].managers
                            .any { it.action == ApprovalAction.REJECT.value }
                    } else {
                        false
                    }

                // Despite its name, this is true when the previous level is still open: no
                // rejection there, but fewer approvals than it requires. For example, a level
                // needing 2 approvals with 1 approval and no rejection gives true.
                val previousLevelApproved =
                    if (index != 0) {
                        val previousLevel = leave.approverDetails[index - 1]
                        val requiredApprovals = previousLevel.approverRequired
                        val approvedCount =
                            previousLevel.managers.count {
                                it.action == ApprovalAction.APPROVE.value
                            }

                        !previousLevelRejected && approvedCount < requiredApprovals
                    } else {
                        false
                    }

                val requiredApprovals = level.approverRequired
                val approvedCount =
                    level.managers.count { it.action == ApprovalAction.APPROVE.value }
                val rejectedCount =
                    level.managers.count { it.action == ApprovalAction.REJECT.value }

                // apply changes the ApproverLevel from leave.approverDetails and returns that same
                // object, so the mapped list holds the leave's own levels.
                level.apply {
                    // The bracketed suffix shows the required count with a singular or plural
                    // resource chosen by requiredApprovals > 1; it is left out of the formatted
                    // title while the previous level is open or rejected.
                    title =
                        "(${requiredApprovals} ${
                            context.getString(
                                if (requiredApprovals > 1) 2131951729 else 2131951728,
                            )
                        } ${context.getString(2131952926)})".let {
                            context.getString(2131952426).format(
                                level.level,
                                if (previousLevelApproved || previousLevelRejected) {
                                    ""
                                } else {
                                    it
                                },
                            )
                        }
                    isExpanded = false
                    // A manager is flagged pending only when neither this level nor the previous
                    // one has a rejection, the previous level is not open, and this level still
                    // lacks approvals; then every manager is flagged, including those who already
                    // approved. Any rejection clears the flag, and otherwise it stays as it was.
                    managers =
                        managers
                            .map { manager ->
                                if (!previousLevelRejected && rejectedCount <= 0) {
                                    if (!previousLevelApproved && approvedCount < requiredApprovals) {
                                        manager.apply { showAsPending = true }
                                    } else {
                                        manager
                                    }
                                } else {
                                    manager.apply { showAsPending = false }
                                }
                            }
                }
            }
        levelsState.value = approverLevels

        // Cancellation levels are shown only for leaves whose status matches pending cancellation
        // or equals the canceled value, ignoring case.
        if (ComposeAndroidUtils.matchesIgnoreCase(leave.status, "pending cancellation") ||
            leave.status.equals(LeaveStatusFilter.CANCELED.value, ignoreCase = true)
        ) {
            val approvedDetailsCancellation = leave.approvedDetailsCancellation

            val approverLevels =
                approvedDetailsCancellation.map { level ->
                    val requiredApprovals = level.approverRequired
                    val approvedCount =
                        level.managers.count { it.action == ApprovalAction.APPROVE.value }
                    val rejectedCount =
                        level.managers.count { it.action == ApprovalAction.REJECT.value }

                    level.apply {
                        title =
                            "(${requiredApprovals} ${
                                context.getString(
                                    if (requiredApprovals > 1) 2131951729 else 2131951728,
                                )
                            } ${context.getString(2131952926)})".let {
                                // Cancellation titles are a fixed prefix resource followed by the
                                // suffix, which is always shown because no previous level is
                                // checked.
                                context.getString(2131951815) + " $it"
                            }

                        isExpanded = false
                        // Any rejection in the level clears every manager's pending flag;
                        // otherwise the flag is set while approvals fall short of the requirement
                        // and left unchanged once it is met.
                        managers =
                            level.managers
                                .map { manager ->
                                    if (rejectedCount > 0) {
                                        manager.apply { showAsPending = false }
                                    } else if (approvedCount < requiredApprovals) {
                                        manager.apply { showAsPending = true }
                                    } else {
                                        manager
                                    }
                                }
                    }
                }
            // += builds a new list of the normal levels followed by the cancellation levels and
            // writes it back to the state.
            levelsState.value += approverLevels
        }
    }
}
