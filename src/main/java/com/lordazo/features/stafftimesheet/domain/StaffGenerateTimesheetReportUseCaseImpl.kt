/*
 * Forwards the report request unchanged to the repository's generateTimesheetReport and returns
 * its result, with no validation or mapping. Being suspend, it can only be called from a
 * coroutine.
 */
package com.lordazo.features.stafftimesheet.domain

import com.lordazo.features.pelvivan.domain.model.GenerateTimesheetReport
import com.lordazo.features.pelvivan.domain.model.GenerateTimesheetReportRequest
import com.lordazo.features.stafftimesheet.data.StaffTimesheetRepository

class StaffGenerateTimesheetReportUseCaseImpl(
    private val staffTimesheetRepository: StaffTimesheetRepository,
) : StaffGenerateTimesheetReportUseCase {

    override suspend operator fun invoke(body: GenerateTimesheetReportRequest): GenerateTimesheetReport {
        return staffTimesheetRepository.generateTimesheetReport(body)
    }

}
