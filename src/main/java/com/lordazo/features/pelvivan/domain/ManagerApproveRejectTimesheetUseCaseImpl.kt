package com.lordazo.features.pelvivan.domain

import com.lordazo.features.pelvivan.data.PelviVanRepository
import com.lordazo.features.core.domain.model.Timesheet

class ManagerApproveRejectTimesheetUseCaseImpl(

    private val pelviVanRepository: PelviVanRepository

) : ManagerApproveRejectTimesheetUseCase {

    /**
     * Passes the arguments straight to the repository; nothing is validated or caught here.
     */
    override suspend operator fun invoke(body: Map<String, Any>): List<Timesheet> {
        return pelviVanRepository.approveRejectTimesheet(body)
    }
}
