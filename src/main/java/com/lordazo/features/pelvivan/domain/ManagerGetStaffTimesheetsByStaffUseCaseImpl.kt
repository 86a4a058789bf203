package com.lordazo.features.pelvivan.domain

import com.lordazo.features.pelvivan.data.PelviVanRepository
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate

class ManagerGetStaffTimesheetsByStaffUseCaseImpl(

    private val pelviVanRepository: PelviVanRepository

) : ManagerGetStaffTimesheetsByStaffUseCase {

    /**
     * Passes the arguments straight to the repository; nothing is validated or caught here.
     */
    override suspend operator fun invoke(queryType: String, queryString: String, page: Int, sortOrder: String): List<TimesheetByAssociate> {
        return pelviVanRepository.getTimesheetsByAssociate(queryType, queryString, page, sortOrder)
    }
}
