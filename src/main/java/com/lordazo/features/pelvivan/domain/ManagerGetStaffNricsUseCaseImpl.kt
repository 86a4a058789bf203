package com.lordazo.features.pelvivan.domain

import com.lordazo.features.pelvivan.data.PelviVanRepository

class ManagerGetStaffNricsUseCaseImpl(

    private val pelviVanRepository: PelviVanRepository

) : ManagerGetStaffNricsUseCase {

    /**
     * Passes the arguments straight to the repository; nothing is validated or caught here.
     */
    override suspend operator fun invoke(queryMap: Map<String, String>): List<String> {
        return pelviVanRepository.getNrics(queryMap)
    }
}
