package com.lordazo.features.pelvivan.domain

import com.lordazo.features.pelvivan.data.PelviVanRepository
import com.lordazo.features.pelvivan.domain.model.TimesheetViewAll

class ManagerGetTimesheetsByRangeUseCaseImpl(

    private val pelviVanRepository: PelviVanRepository

) : ManagerGetTimesheetsByRangeUseCase {

    /**
     * Passes the arguments straight to the repository; nothing is validated or caught here.
     */
    override suspend operator fun invoke(queryType: String, queryString: String): List<TimesheetViewAll> {
        return pelviVanRepository.getTimesheetsByRange(queryType, queryString)
    }
}
