/*
 * Turns per-stage approver settings and flat lists of approval and rejection records into one
 * expandable section per stage, appended to the shared [expandables] state. Each stage matches its
 * approver ids against the approval and rejection maps and emits one FormApproval row per
 * approver. Stages run in ascending order, and each one reads the rows of every section already in
 * the state. As a result, an earlier rejection blanks later rows, and an earlier pending row
 * suppresses later pending markers and header counts.
 */
package app.claims.actions

import android.content.Context
import app.types.ApprovalStatus
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.Expandable
import com.lordazo.features.core.domain.model.Manager
import com.lordazo.features.form.domain.model.FormApproval
import dialogs.ErrorDialogs
import androidx.compose.runtime.MutableState

/**
 * Builds one expandable approval section per approval stage and appends it to [expandables].
 */
class ApprovalSectionsBuilder(
    private val stepApprovals: Map<String, Any?>,
    private val approvals: List<Map<String, Any?>>,
    private val rejections: List<Map<String, Any?>>,
    private val context: Context,
    private val expandables: MutableState<List<Expandable>>,
    private val managers: List<Manager>,
) {

    /**
     * Stage keys are read as the strings "1" up to size minus one. With a map of three entries,
     * stages "1" and "2" are built, and nothing is built for zero or one entries.
     */
    fun build() {
        for (stageIndex in 1 until stepApprovals.size) {
            // Collect the approval rows of the sections built so far.
            val allStageInfo = ArrayList<FormApproval>()
            // The state is read afresh on each iteration, so it includes sections that existed
            // before build() as well as those appended by earlier stages of this call.
            expandables.value.forEach {
                allStageInfo.addAll(it.data as List<FormApproval>)
            }
            // The form counts as approved while none of those rows is rejected.
            val isFormApproved = allStageInfo.none { it.status == ApprovalStatus.REJECTED.value }
            // From the second stage on, a pending row in an earlier section holds this stage back.
            val hasPendingApprovals = stageIndex > 1 && allStageInfo.any { it.status == ApprovalStatus.PENDING.value }
            // A missing or non-map stage entry becomes an empty map, which gives a required count
            // of one and no approvers, so the section is appended with no rows.
            val stageMap: Map<String, Any?> = stepApprovals[stageIndex.toString()] as? Map<String, Any?> ?: emptyMap()
            val minApprovers: Int = stageMap["minRequiredNumApprovers"] as? Int?:1
            // Approval status at this specific stage.
            val stageApprovals = ArrayList<FormApproval>()
            // Find approvers for the stage.
            val stageApprovers = stageMap["approvers"] as? List<Map<String, Any?>> ?: emptyList()
            val stageApproverIds = stageApprovers.map { it["primary"] as? String?:"" }
            // Find approvals from the current stage.
            val stageApprovalUsers = approvals.filter {
                val approverId = it["approverId"] as? String?:""
                stageApproverIds.contains(approverId)
            }
            // Find rejections from the current stage.
            val stageRejectionUsers = rejections.filter {
                val rejecterId = it["rejecterId"] as? String?:""
                stageApproverIds.contains(rejecterId)
            }
            // The stage is pending while it has no rejection and fewer approvals than required.
            val isStagePending = stageRejectionUsers.isEmpty() && stageApprovalUsers.size < minApprovers
            // Approval header contains the minimum number of approvals required.
            var headerApprovalStatus = "($minApprovers "

            // One of two resource strings is picked by whether more than one approval is required;
            // a count of 0 or 1 takes the second.
            headerApprovalStatus += if (minApprovers>1) {
                context.getString(2131951729)
            } else {
                context.getString(2131951728)
            }

            headerApprovalStatus += " ${context.getString(2131952926)})"
            // Calculate the individual approval section.
            stageApprovers.forEach { approver ->

                val approverId = approver["primary"] as? String?:""
                // Both stay empty when the approver has no record and the pending marker is not
                // applied, for example when an earlier section still has a pending row.
                var status = ""
                var date = ""
                val approverObj = managers.find {
                    it.id == approverId
                }

                val approverName = approverObj?.name ?: ""

                // This is the same test as isFormApproved: one rejected row in any earlier section
                // leaves every row of this stage with an empty status and date.
                if (allStageInfo.none { it.status == ApprovalStatus.REJECTED.value }) {

                    // For example, a stage needing two approvals that has one approval and no
                    // rejection is pending; if no earlier section is pending, each approver starts
                    // as PENDING until a matching record below replaces it.
                    if (isStagePending && !hasPendingApprovals) {
                        status = ApprovalStatus.PENDING.value
                        date = context.getString(2131952764)
                    }

                    // All approvals are scanned, not only this stage's, and a later match
                    // overwrites an earlier one.
                    for (approvalMap in approvals) {

                        val approvalId = approvalMap["approverId"] as? String?:""
                        val time = approvalMap["approveTime"] as? String?:""

                        if (approverId == approvalId) {
                            val approvalDateFormat = DateTimeUtils.formatter
                            status = ApprovalStatus.APPROVED.value
                            date = String.format(
                                context.getString(2131951723),
                                ErrorDialogs.formatDateTime(StringBuilder("dd/MM/yyyy, "), time, null, 12)
                            )
                        }
                    }
                    // This loop runs after the approval loop, so an approver with both an approval
                    // and a rejection record ends up REJECTED.
                    for (rejectionMap in rejections) {

                        val rejecterId = rejectionMap["rejecterId"] as? String?:""
                        val time = rejectionMap["rejectTime"] as? String?:""

                        if (approverId == rejecterId) {
                            val rejectionDateFormat = DateTimeUtils.formatter
                            status = ApprovalStatus.REJECTED.value
                            date = String.format(
                                context.getString(2131952910),
                                ErrorDialogs.formatDateTime(StringBuilder("dd/MM/yyyy, "), time, null, 12)
                            )
                        }
                    }

                    stageApprovals.add(FormApproval(approverId, approverName, status, date))
                } else {
                    stageApprovals.add(FormApproval(approverId, approverName, "", ""))
                }

            }
            // A new list is assigned instead of the current one being changed in place, so the
            // state holds a new value that the next stage's scan reads.
            val currentItems = expandables.value.toMutableList()
            // The title carries the stage number; the required-count suffix is added only while no
            // earlier row is rejected or, from stage two on, pending.
            currentItems += Expandable(String.format(
                context.getString(2131952426),
                stageIndex,
                if (isFormApproved && !hasPendingApprovals) headerApprovalStatus else ""
            ), data = stageApprovals, showArrow = true)
            expandables.value = currentItems
        }
    }
}
