/*
 * Holds one leave request with its approval history and derives per-manager views from it.
 * Approval and rejection records are matched to a manager by case-insensitive id, and the newest
 * of each is picked by parsing its time with DateTimeUtils. getManagerStatusForApproval compares
 * those two newest records to give a status, and showInManagerCalendar reuses the same lookups
 * together with nextApprovers to decide visibility.
 */
package com.lordazo.features.core.domain.model

import app.types.DurationUnit
import app.types.RequestStatus
import app.ui.dialog.DateTimeUtils

data class Leave(
    val id: String,
    val assignmentId: String,
    val clientName: String,
    val clientLogoUrl: String,
    val profilePicUrl: String,
    val associateName: String,
    val submitTime: String,
    val lastModifiedTime: String,
    val role: String,
    val startDate: String,
    val endDate: String,
    val startAmPm: String,
    val endAmPm: String,
    val totalLeaveDays: Double,
    val leaveType: String,
    val leaveSubType: String,
    val leaveUnits: String,
    val rejectionRemarks: String,
    val cancellationRemarks: String,
    val remarks: String,
    val status: String,
    val isDraft: Boolean,
    val costCenter: String,
    val costCenterName: String,
    val docUrls: List<LeaveDocUrl>,
    val descriptions: List<LeaveDescription>,
    val approvedStatus: List<LeaveApproved>,
    val rejectedStatus: List<LeaveRejected>,
    val nextApprovers: List<String>,
    val timezone: String,
    val pendingApprovalManagerName: String,
    val eddDate: String,
    var approverDetails: List<ApproverLevel>,
    var approvedDetailsCancellation: List<ApproverLevel>,
    var isChecked: Boolean = false,
    var managerStatus: String = ""
) {

    /**
     * Returns null when no approval carries this id; among records with equal parsed times,
     * maxByOrNull keeps the first one.
     */
    private fun getLatestManagerApproval(managerId: String): LeaveApproved? {
        return approvedStatus.filter { it.id.equals(managerId, ignoreCase = true) }.maxByOrNull {
            DateTimeUtils.parseLocalDateTime(
                it.time
            )
        }
    }

    /**
     * Mirrors the approval lookup over rejectedStatus, so both sides use the same id matching and
     * time ordering.
     */
    private fun getLatestManagerRejection(managerId: String): LeaveRejected? {
        return rejectedStatus.filter { it.id.equals(managerId, ignoreCase = true) }.maxByOrNull {
            DateTimeUtils.parseLocalDateTime(
                it.time
            )
        }
    }

    fun getManagerStatusForApproval(managerId: String): RequestStatus {
        if (getLatestManagerApproval(managerId) != null && getLatestManagerRejection(managerId) != null) {
            // Approval wins only when it is strictly later: approval at 10:00 and rejection at
            // 09:00 gives APPROVED, while equal times give REJECTED.
            if (DateTimeUtils.parseLocalDateTime(getLatestManagerApproval(managerId)!!.time)
                    .compareTo(
                        DateTimeUtils.parseLocalDateTime(
                            getLatestManagerRejection(
                                managerId
                            )!!.time
                        )
                    ) > 0
            ) {
                return RequestStatus.APPROVED
            } else
                return RequestStatus.REJECTED
        } else {
            if (getLatestManagerApproval(managerId) != null) {
                return RequestStatus.APPROVED
            } else if (getLatestManagerRejection(managerId) != null) {
                return RequestStatus.REJECTED
            } else {
                // Neither kind of record exists for this manager.
                return RequestStatus.PENDING
            }
        }
    }

    fun isCurrentManagerNextApprovers(managerId: String): Boolean {
        // An exact, case-sensitive match, unlike the ignore-case id matching in the history
        // lookups.
        return nextApprovers.contains(managerId)
    }

    fun isLeaveHoursType(): Boolean {
        return leaveUnits.equals(DurationUnit.HOURS.value, ignoreCase = true)
    }

    /**
     * A Canceled status hides the leave outright; otherwise it shows if the manager is a pending
     * approver or has approved or rejected it.
     */
    fun showInManagerCalendar(managerId: String): Boolean =
        !status.equals("Canceled", ignoreCase = true) && (isCurrentManagerNextApprovers(managerId) || getLatestManagerApproval(
            managerId
        ) != null || getLatestManagerRejection(managerId) != null)

}
