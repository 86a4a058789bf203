package com.lordazo.features.core.domain

import com.lordazo.features.core.data.CoreRepository
import com.lordazo.features.core.domain.model.Manager

/**
 * Plain delegation to the repository; the managers keep the server's order.
 */
class GetManagersUseCaseImpl(
    private val coreRepository: CoreRepository
) : GetManagersUseCase {

    override suspend fun invoke(
        queryString: String
    ): List<Manager> =
        coreRepository.getManagers(
            queryString = queryString
        )
}
