package com.lordazo.features.pelvivan.domain

import com.lordazo.features.pelvivan.data.PelviVanRepository
import com.lordazo.features.pelvivan.domain.model.GenerateTimesheetReport
import com.lordazo.features.pelvivan.domain.model.GenerateTimesheetReportRequest

class ManagerGenerateStaffTimesheetReportUseCaseImpl(

    private val pelviVanRepository: PelviVanRepository

) : ManagerGenerateStaffTimesheetReportUseCase {

    /**
     * Passes the arguments straight to the repository; nothing is validated or caught here.
     */
    override suspend operator fun invoke(body: GenerateTimesheetReportRequest): GenerateTimesheetReport {
        return pelviVanRepository.generateTimesheetReport(body)
    }
}
