package com.lordazo.features.pelvivan.domain

import com.lordazo.features.pelvivan.data.PelviVanRepository
import com.lordazo.features.pelvivan.domain.model.TimesheetByShift

class ManagerGetStaffTimesheetsByShiftUseCaseImpl(

    private val pelviVanRepository: PelviVanRepository

) : ManagerGetStaffTimesheetsByShiftUseCase {

    /**
     * Passes the arguments straight to the repository; nothing is validated or caught here.
     */
    override suspend operator fun invoke(queryType: String, queryString: String, page: Int, sortOrder: String): List<TimesheetByShift> {
        return pelviVanRepository.getTimesheetsByShift(queryType, queryString, page, sortOrder)
    }
}
