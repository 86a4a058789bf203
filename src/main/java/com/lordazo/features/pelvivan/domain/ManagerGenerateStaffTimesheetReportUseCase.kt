package com.lordazo.features.pelvivan.domain

import com.lordazo.features.pelvivan.domain.model.GenerateTimesheetReport
import com.lordazo.features.pelvivan.domain.model.GenerateTimesheetReportRequest

/**
 * Generates a staff's timesheet report for the requested period.
 */
interface ManagerGenerateStaffTimesheetReportUseCase {

    suspend operator fun invoke(body: GenerateTimesheetReportRequest): GenerateTimesheetReport
}
