/*
 * Contract, called like a suspending function, that turns a report request into a
 * GenerateTimesheetReport.
 */
package com.lordazo.features.stafftimesheet.domain

import com.lordazo.features.pelvivan.domain.model.GenerateTimesheetReport
import com.lordazo.features.pelvivan.domain.model.GenerateTimesheetReportRequest

interface StaffGenerateTimesheetReportUseCase {
    suspend operator fun invoke(body: GenerateTimesheetReportRequest): GenerateTimesheetReport
}
