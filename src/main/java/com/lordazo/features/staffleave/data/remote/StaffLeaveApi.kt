/*
 * Declares the staff leave HTTP endpoints as a Retrofit interface: reading, creating, updating,
 * deleting and cancelling leaves, approval chains, per-type attachment configuration, maternity
 * end dates and duration checks. Each method returns a coroutine Deferred, so the Retrofit
 * instance needs a call adapter that produces Deferred, and callers await the result to get the
 * parsed response.
 */
package com.lordazo.features.staffleave.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import com.lordazo.features.core.data.remote.model.ApproverLevelResponse
import com.lordazo.features.core.data.remote.model.LeaveResponse
import com.lordazo.features.staffleave.data.remote.model.LeaveConfigurationResponse
import com.lordazo.features.staffleave.data.remote.model.LeaveDurationResponse
import com.lordazo.features.staffleave.data.remote.model.LeaveMaternityEndDateResponse
import com.lordazo.features.staffleave.domain.model.LeaveDurationRequest
import com.lordazo.features.staffleave.domain.model.LeaveMaternityEndDateRequest
import com.lordazo.features.staffleave.domain.model.LeaveRequest
import kotlinx.coroutines.Deferred

internal interface StaffLeaveApi {

	@GET("leave")
	fun getLeaves(): Deferred<List<LeaveResponse>>

	/**
	 * Retrofit leaves out any query parameter whose value is null, so only assignmentId is always
	 * sent and the other filters and paging values are optional.
	 */
	@GET("leave/calendar")
	fun getSharedLeaves(
		@Query("assignmentId") assignmentId: String,
		@Query("monthYear") monthYear: String?,
		@Query("sortBy") sortBy: String?,
		@Query("sortOrder") sortOrder: String?,
		@Query("page") page: Int?,
		@Query("numRecordsPerPage") numRecordsPerPage: Int?
	): Deferred<List<LeaveResponse>>

	/**
	 * Shares the "leave" path with getLeaves and differs only by the leaveId query, yet expects a
	 * single object rather than a list.
	 */
	@GET("leave")
	fun getLeave(@Query("leaveId") leaveId: String): Deferred<LeaveResponse>

	@POST("leave")
	fun postLeave(@Body body: LeaveRequest): Deferred<LeaveResponse>

	@PUT("leave")
	fun putLeave(@Body body: LeaveRequest): Deferred<LeaveResponse>

	@HTTP(method = "DELETE", path = "/leave", hasBody = true)
	fun deleteLeave(@Body body: LeaveRequest): Deferred<LeaveResponse>

	/*cancel leave*/
	@PUT("/leave/cancel/associate")
	fun putCancelLeave(@Body body: LeaveRequest): Deferred<LeaveResponse>

	@GET("leave/approvalDetails")
	fun getLeaveApprovalDetails(@Query("leaveId") leaveId: String): Deferred<List<ApproverLevelResponse>>

	@GET("leave/approvalDetailsCancellation")
	fun getLeaveCancellationApprovalDetails(@Query("leaveId") leaveId: String): Deferred<List<ApproverLevelResponse>>

	/**
	 * Also an absolute path; subLeaveType is dropped from the query when null.
	 */
	@GET("/configuration/leave/attachments")
	fun getLeaveConfiguration(@Query("leaveType") leaveType: String, @Query("subLeaveType") subLeaveType: String?): Deferred<LeaveConfigurationResponse>

	@POST("leave/maternity/endDate")
	fun postLeaveMaternityEndDate(@Body body: LeaveMaternityEndDateRequest): Deferred<LeaveMaternityEndDateResponse>

	@POST("/leave/checkValidLeaveDuration")
	fun postLeaveDuration(@Body body: LeaveDurationRequest): Deferred<LeaveDurationResponse>
}
