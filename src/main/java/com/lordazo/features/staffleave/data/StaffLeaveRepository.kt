/*
 * Declares the suspend contract for staff leave data: listing and fetching leaves, their approver
 * chains and configuration, computing durations and maternity end dates from request bodies, and
 * writing leaves. Every member is a suspend function, so callers need a coroutine.
 */
package com.lordazo.features.staffleave.data

import com.lordazo.features.core.domain.model.ApproverLevel
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.staffleave.domain.model.LeaveConfiguration
import com.lordazo.features.staffleave.domain.model.LeaveDuration
import com.lordazo.features.staffleave.domain.model.LeaveDurationRequest
import com.lordazo.features.staffleave.domain.model.LeaveMaternityEndDate
import com.lordazo.features.staffleave.domain.model.LeaveMaternityEndDateRequest
import com.lordazo.features.staffleave.domain.model.LeaveRequest

interface StaffLeaveRepository {

    /**
     * Only assignmentId is required; the month, sort and paging arguments are nullable so callers
     * may leave them out.
     */
    suspend fun getSharedLeaves(
        assignmentId: String,
        monthYear: String?,
        sortBy: String?,
        sortOrder: String?,
        page: Int?,
        numRecordsPerPage: Int?
    ): List<Leave>

    suspend fun getLeaves(): List<Leave>

    suspend fun getLeave(id: String): Leave

    suspend fun getLeaveApprovalDetails(id: String): List<ApproverLevel>

    suspend fun getLeaveConfiguration(leaveType: String, subLeaveType: String?):
        LeaveConfiguration

    suspend fun getLeaveCancellationApprovalDetails(leaveId: String): List<ApproverLevel>

    suspend fun getLeaveDuration(body: LeaveDurationRequest): LeaveDuration

    suspend fun getLeaveMaternityEndDate(body: LeaveMaternityEndDateRequest):
        LeaveMaternityEndDate

    /**
     * The four write methods take the same LeaveRequest type and return a Leave, so the method
     * called is what selects the operation.
     */
    suspend fun cancelLeave(body: LeaveRequest): Leave

    suspend fun deleteLeave(body: LeaveRequest): Leave

    suspend fun submitLeave(body: LeaveRequest): Leave

    suspend fun updateLeave(body: LeaveRequest): Leave
}
