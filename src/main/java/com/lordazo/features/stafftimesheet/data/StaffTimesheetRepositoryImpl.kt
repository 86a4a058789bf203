/*
 * Forwards each staff timesheet operation to StaffTimesheetApi, suspends on await() of what the
 * API returns, and converts the response model into a domain model. The only shared state is the
 * injected webService, and the methods need no particular call order. List results are mapped
 * element by element, and nothing is caught here, so any exception thrown by await() or a mapper
 * reaches the caller unchanged.
 */
package com.lordazo.features.stafftimesheet.data

import com.lordazo.features.core.data.remote.model.ApproverLevelResponse
import com.lordazo.features.core.data.remote.model.ClockInOutResponse
import com.lordazo.features.core.data.remote.model.TimesheetResponse
import com.lordazo.features.core.domain.model.ApproverLevel
import com.lordazo.features.core.domain.model.ClockInOut
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.pelvivan.domain.model.GenerateTimesheetReport
import com.lordazo.features.pelvivan.domain.model.GenerateTimesheetReportRequest
import com.lordazo.features.stafftimesheet.data.remote.StaffTimesheetApi
import com.lordazo.features.stafftimesheet.data.remote.model.WorkDayInfoResponse
import com.lordazo.features.stafftimesheet.domain.model.BreakDuration
import com.lordazo.features.stafftimesheet.domain.model.TimesheetOffInLieuBalance
import com.lordazo.features.stafftimesheet.domain.model.TimesheetOffInLieuBalanceRequest
import com.lordazo.features.stafftimesheet.domain.model.TimesheetOvertimeDuration
import com.lordazo.features.stafftimesheet.domain.model.TimesheetOvertimeDurationRequest
import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest
import com.lordazo.features.stafftimesheet.domain.model.WorkDayInfo

/**
 * Implements StaffTimesheetRepository as a thin layer that adds no caching, retries or validation
 * of its own.
 */
internal class StaffTimesheetRepositoryImpl(
    private val webService: StaffTimesheetApi
) : StaffTimesheetRepository {
    /**
     * The method is named as a read but sends its request body through the API's post call.
     */
    override suspend fun getTimesheetOffInLieuBalance(body: TimesheetOffInLieuBalanceRequest): TimesheetOffInLieuBalance {
        return webService.postTimesheetOffInLieuBalance(body).await().toTimesheetOffInLieuBalance()
    }

    override suspend fun getTimesheetOvertimeDuration(body: TimesheetOvertimeDurationRequest): TimesheetOvertimeDuration {
        return webService.postTimesheetOvertimeDuration(body).await().toTimesheetOvertimeDuration()
    }

    override suspend fun getWorkDayInfo(
        assignmentId: String,
        year: Int,
        month: Int,
        timezone: String
    ): List<WorkDayInfo> {
        // Year, month and timezone are passed on unchecked, so any range checks must happen
        // upstream or on the server.
        return webService.getWorkDayInfo(assignmentId, year, month, timezone).await()
            .map(WorkDayInfoResponse::toWorkDayInfo)
    }

    override suspend fun getTimesheetApprovalDetails(timesheetId: String): List<ApproverLevel> {
        // An empty approver list from the API gives an empty list here.
        return webService.getTimesheetApprovalDetails(timesheetId).await()
            .map(ApproverLevelResponse::toApproverLevel)
    }

    override suspend fun getClockInOutButtonConfig(): List<ClockInOut> {
        return webService.getClockInOutButtonConfig().await().map(ClockInOutResponse::toClockInOut)
    }

    override suspend fun getDefaultBreakDuration(assignmentId: String): BreakDuration {
        return webService.getDefaultBreakDuration(assignmentId).await().toBreakDuration()
    }

    /**
     * One request can yield several timesheets, and each response is mapped separately.
     */
    override suspend fun submitTimesheets(body: TimesheetRequest): List<Timesheet> {
        return webService.postTimesheet(body).await().map(TimesheetResponse::toTimesheet)
    }

    override suspend fun updateTimesheet(body: TimesheetRequest.TimesheetDetailRequest): Timesheet {
        // Updates go through the put call and return the single timesheet the server sends back.
        return webService.putTimesheet(body).await().toTimesheet()
    }

    override suspend fun generateTimesheetReport(body: GenerateTimesheetReportRequest): GenerateTimesheetReport {
        return webService.postGenerateTimesheetReport(body).await().toGenerateTimesheetReport()
    }

    override suspend fun deleteTimesheet(body: TimesheetRequest.TimesheetDetailRequest): Timesheet {
        // Deletion takes the same detail request as an update and returns the timesheet in the
        // response.
        return webService.deleteTimesheet(body).await().toTimesheet()
    }
}
