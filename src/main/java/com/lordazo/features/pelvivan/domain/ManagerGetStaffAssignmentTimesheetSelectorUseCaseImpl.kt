package com.lordazo.features.pelvivan.domain

import com.lordazo.features.pelvivan.data.PelviVanRepository
import com.lordazo.features.staffcore.domain.model.Assignment

class ManagerGetStaffAssignmentTimesheetSelectorUseCaseImpl(

    private val pelviVanRepository: PelviVanRepository

) : ManagerGetStaffAssignmentTimesheetSelectorUseCase {

    /**
     * Passes the arguments straight to the repository; nothing is validated or caught here.
     */
    override suspend operator fun invoke(associateId: String): List<Assignment> {
        return pelviVanRepository.getAssignmentTimesheetSelector(associateId)
    }
}
