package com.lordazo.features.pelvivan.domain

import com.lordazo.features.pelvivan.data.PelviVanRepository
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.features.pelvivan.domain.model.RateTimesheetRequest

class ManagerRateTimesheetUseCaseImpl(

    private val pelviVanRepository: PelviVanRepository

) : ManagerRateTimesheetUseCase {

    /**
     * Passes the arguments straight to the repository; nothing is validated or caught here.
     */
    override suspend operator fun invoke(body: RateTimesheetRequest): Timesheet {
        return pelviVanRepository.rateTimesheet(body)
    }
}
