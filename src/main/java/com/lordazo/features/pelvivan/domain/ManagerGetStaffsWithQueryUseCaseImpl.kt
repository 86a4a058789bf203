package com.lordazo.features.pelvivan.domain

import com.lordazo.features.pelvivan.data.PelviVanRepository
import com.lordazo.features.pelvivan.domain.model.SearchAssociates

class ManagerGetStaffsWithQueryUseCaseImpl(

    private val pelviVanRepository: PelviVanRepository

) : ManagerGetStaffsWithQueryUseCase {

    /**
     * Passes the arguments straight to the repository; nothing is validated or caught here.
     */
    override suspend operator fun invoke(queryMap: Map<String, String>): SearchAssociates {
        return pelviVanRepository.getStaffs(queryMap)
    }
}
