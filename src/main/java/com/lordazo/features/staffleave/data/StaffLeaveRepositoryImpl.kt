/*
 * Adapts the remote staff-leave API to the domain repository for listing, reading, submitting,
 * updating, cancelling and deleting leaves, plus fetching durations, maternity end dates,
 * configuration and approver chains. Each method makes one webService call, suspends on await()
 * for its response, then maps that response into a domain model. No state is shared between calls
 * and no call order is required. No exception is caught here, so any failed call reaches the
 * caller.
 */
package com.lordazo.features.staffleave.data

import com.lordazo.features.core.data.remote.model.ApproverLevelResponse
import com.lordazo.features.core.data.remote.model.LeaveResponse
import com.lordazo.features.core.domain.model.ApproverLevel
import com.lordazo.features.core.domain.model.Leave
import com.lordazo.features.staffleave.data.remote.StaffLeaveApi
import com.lordazo.features.staffleave.data.remote.model.LeaveConfigurationResponse
import com.lordazo.features.staffleave.data.remote.model.LeaveDurationResponse
import com.lordazo.features.staffleave.data.remote.model.LeaveMaternityEndDateResponse
import com.lordazo.features.staffleave.domain.model.LeaveConfiguration
import com.lordazo.features.staffleave.domain.model.LeaveDuration
import com.lordazo.features.staffleave.domain.model.LeaveDurationRequest
import com.lordazo.features.staffleave.domain.model.LeaveMaternityEndDate
import com.lordazo.features.staffleave.domain.model.LeaveMaternityEndDateRequest
import com.lordazo.features.staffleave.domain.model.LeaveRequest

/**
 * The injected webService is the only field, and nothing is cached, so every call goes back to the
 * API.
 */
internal class StaffLeaveRepositoryImpl(private val webService: StaffLeaveApi) :
    StaffLeaveRepository {
    override suspend fun getLeaves(): List<Leave> {
        // Each element is mapped on its own, so an empty response gives an empty list.
        return webService.getLeaves().await().map { it.toLeave() }
    }

    override suspend fun getLeave(id: String): Leave {
        return webService.getLeave(id).await().toLeave()
    }

    override suspend fun getSharedLeaves(
        assignmentId: String,
        monthYear: String?,
        sortBy: String?,
        sortOrder: String?,
        page: Int?,
        numRecordsPerPage: Int?
    ): List<Leave> {
        // The nullable filter and paging arguments are passed straight through; what a null means
        // is up to the API.
        return webService.getSharedLeaves(assignmentId, monthYear, sortBy, sortOrder, page, numRecordsPerPage).await().map { it.toLeave() }
    }

    override suspend fun getLeaveDuration(body: LeaveDurationRequest): LeaveDuration {
        // Despite the get prefix, the duration comes from posting the request body, and this class
        // computes nothing itself.
        return webService.postLeaveDuration(body).await().toLeaveDuration()
    }

    override suspend fun getLeaveMaternityEndDate(body: LeaveMaternityEndDateRequest): LeaveMaternityEndDate {
        return webService.postLeaveMaternityEndDate(body).await().toLeaveMaternityEndDate()
    }

    override suspend fun getLeaveConfiguration(
        leaveType: String,
        subLeaveType: String?
    ): LeaveConfiguration {
        return webService.getLeaveConfiguration(leaveType, subLeaveType).await().toLeaveConfiguration()
    }

    /**
     * Submit, update, cancel and delete all send a LeaveRequest and return the Leave built from
     * the API's reply.
     */
    override suspend fun submitLeave(body: LeaveRequest): Leave {
        return webService.postLeave(body).await().toLeave()
    }

    override suspend fun updateLeave(body: LeaveRequest): Leave {
        return webService.putLeave(body).await().toLeave()
    }

    override suspend fun cancelLeave(body: LeaveRequest): Leave {
        return webService.putCancelLeave(body).await().toLeave()
    }

    override suspend fun deleteLeave(body: LeaveRequest): Leave {
        return webService.deleteLeave(body).await().toLeave()
    }

    override suspend fun getLeaveApprovalDetails(id: String): List<ApproverLevel> {
        // Approver levels keep the order the API returns them in.
        return webService.getLeaveApprovalDetails(id).await().map { it.toApproverLevel() }
    }

    override suspend fun getLeaveCancellationApprovalDetails(leaveId: String): List<ApproverLevel> {
        return webService.getLeaveCancellationApprovalDetails(leaveId).await().map { it.toApproverLevel() }
    }
}
