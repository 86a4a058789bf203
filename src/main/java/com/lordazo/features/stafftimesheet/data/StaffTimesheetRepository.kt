/*
 * Every member suspends, so callers need a coroutine. The members fall into three groups: lookups
 * keyed by a request body or an id, the clock-button and break configuration, and actions that
 * submit, update, delete or report timesheets.
 */
package com.lordazo.features.stafftimesheet.data

import com.lordazo.features.core.domain.model.ApproverLevel
import com.lordazo.features.core.domain.model.ClockInOut
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.pelvivan.domain.model.GenerateTimesheetReport
import com.lordazo.features.pelvivan.domain.model.GenerateTimesheetReportRequest
import com.lordazo.features.stafftimesheet.domain.model.BreakDuration
import com.lordazo.features.stafftimesheet.domain.model.TimesheetOffInLieuBalance
import com.lordazo.features.stafftimesheet.domain.model.TimesheetOffInLieuBalanceRequest
import com.lordazo.features.stafftimesheet.domain.model.TimesheetOvertimeDuration
import com.lordazo.features.stafftimesheet.domain.model.TimesheetOvertimeDurationRequest
import com.lordazo.features.stafftimesheet.domain.model.TimesheetRequest
import com.lordazo.features.stafftimesheet.domain.model.WorkDayInfo

/**
 * Timesheet calls for the signed-in associate, each returning domain models.
 */
interface StaffTimesheetRepository {
    /**
     * Takes the request body and returns the associate's off-in-lieu balance.
     */
    suspend fun getTimesheetOffInLieuBalance(body: TimesheetOffInLieuBalanceRequest): TimesheetOffInLieuBalance
    suspend fun getTimesheetOvertimeDuration(body: TimesheetOvertimeDurationRequest): TimesheetOvertimeDuration
    /**
     * One entry per work day of the given month of the assignment.
     */
    suspend fun getWorkDayInfo(assignmentId: String, year: Int, month: Int, timezone: String): List<WorkDayInfo>
    /**
     * Lists the approver levels of one timesheet, looked up by its id.
     */
    suspend fun getTimesheetApprovalDetails(timesheetId: String): List<ApproverLevel>
    suspend fun getClockInOutButtonConfig(): List<ClockInOut>
    /**
     * Returns the default break for one assignment, looked up by its id.
     */
    suspend fun getDefaultBreakDuration(assignmentId: String): BreakDuration
    /**
     * Submits several timesheets in one request and returns the resulting list. Update and delete
     * instead take one detail entry and return one Timesheet.
     */
    suspend fun submitTimesheets(body: TimesheetRequest): List<Timesheet>
    suspend fun updateTimesheet(body: TimesheetRequest.TimesheetDetailRequest): Timesheet
    /**
     * Report generation reuses the manager-side pelvivan request and result models.
     */
    suspend fun generateTimesheetReport(body: GenerateTimesheetReportRequest): GenerateTimesheetReport
    suspend fun deleteTimesheet(body: TimesheetRequest.TimesheetDetailRequest): Timesheet
}
