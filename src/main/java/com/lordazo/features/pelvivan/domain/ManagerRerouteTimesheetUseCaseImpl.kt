package com.lordazo.features.pelvivan.domain

import com.lordazo.features.pelvivan.data.PelviVanRepository
import com.lordazo.features.core.domain.model.RerouteRequest

class ManagerRerouteTimesheetUseCaseImpl(

    private val pelviVanRepository: PelviVanRepository

) : ManagerRerouteTimesheetUseCase {

    /**
     * Passes the arguments straight to the repository; nothing is validated or caught here.
     */
    override suspend operator fun invoke(body: RerouteRequest): Map<String, Any> {
        return pelviVanRepository.rerouteTimesheet(body)
    }
}
