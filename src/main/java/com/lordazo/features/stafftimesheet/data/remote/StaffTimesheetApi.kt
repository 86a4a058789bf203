/*
 * Declares the Retrofit endpoints for staff timesheets: monthly work-day info, clock-in/out button
 * setup, approval levels, default break length, overtime and off-in-lieu figures, PDF report
 * generation, and creating, updating and deleting timesheets. Every method returns a Deferred, so
 * the Retrofit instance that builds this interface needs a call adapter that yields Deferred, and
 * callers await it to get the parsed body or the failure. Relative paths resolve under the base
 * URL, but the delete path starts with a slash, so Retrofit resolves it from the host root.
 */
package com.lordazo.features.stafftimesheet.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

import com.lordazo.features.core.data.remote.model.ApproverLevelResponse
import com.lordazo.features.core.data.remote.model.ClockInOutResponse
import com.lordazo.features.core.data.remote.model.TimesheetResponse
import com.lordazo.features.pelvivan.data.remote.model.GenerateTimesheetReportResponse
import com.lordazo.features.pelvivan.domain.model.GenerateTimesheetReportRequest
import com.lordazo.features.stafftimesheet.data.remote.model.BreakDurationResponse
import com.lordazo.features.stafftimesheet.data.remote.model.TimesheetOffInLieuBalanceResponse
import com.lordazo.features.stafftimesheet.data.remote.model.TimesheetOvertimeDurationResponse
import com.lordazo.features.stafftimesheet.data.remote.model.WorkDayInfoResponse
import com.lordazo.features.stafftimesheet.domain.model.TimesheetOffInLieuBalanceRequest
import com.lordazo.features.stafftimesheet.domain.model.TimesheetOvertimeDurationRequest
import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest

import kotlinx.coroutines.Deferred

interface StaffTimesheetApi {

    /**
     * Year and month pick the period, and the timezone goes as a plain string; the reply is a list
     * of day entries, each with its own timesheets.
     */
    @GET("timesheet/getworkdayinfo")
    fun getWorkDayInfo(
        @Query("assignmentId") assignmentId: String,
        @Query("year") year: Int,
        @Query("month") month: Int,
        @Query("timezone") timezone: String,
    ): Deferred<List<WorkDayInfoResponse>>

    // DELETE carrying a request body, which @DELETE does not allow
    @HTTP(hasBody = true, method = "DELETE", path = "/timesheet")
    fun deleteTimesheet(@Body body: TimesheetRequest.TimesheetDetailRequest): Deferred<TimesheetResponse>

    @GET("timesheet/clockinoutbutton")
    fun getClockInOutButtonConfig(): Deferred<List<ClockInOutResponse>>

    @GET("timesheet/approvalDetails")
    fun getTimesheetApprovalDetails(@Query("timesheetId") timesheetId: String): Deferred<List<ApproverLevelResponse>>

    @GET("timesheet/getDefaultBreakDuration")
    fun getDefaultBreakDuration(@Query("assignmentId") assignmentId: String): Deferred<BreakDurationResponse>

    /**
     * Sends the request and gets back an overtime duration split into hours and minutes.
     */
    @POST("timesheet/overtimeDuration")
    fun postTimesheetOvertimeDuration(@Body body: TimesheetOvertimeDurationRequest): Deferred<TimesheetOvertimeDurationResponse>

    @POST("timesheet/offInLieuBalance")
    fun postTimesheetOffInLieuBalance(@Body body: TimesheetOffInLieuBalanceRequest): Deferred<TimesheetOffInLieuBalanceResponse>

    @POST("timesheet/report/pdf")
    fun postGenerateTimesheetReport(@Body body: GenerateTimesheetReportRequest): Deferred<GenerateTimesheetReportResponse>

    /**
     * Sends the whole request to the plural path and gets a list back, while putTimesheet and
     * deleteTimesheet each send one TimesheetDetailRequest and get one TimesheetResponse.
     */
    @POST("timesheets")
    fun postTimesheet(@Body body: TimesheetRequest): Deferred<List<TimesheetResponse>>

    @PUT("timesheet")
    fun putTimesheet(@Body body: TimesheetRequest.TimesheetDetailRequest): Deferred<TimesheetResponse>
}
