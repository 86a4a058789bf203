/*
 * Forwards the search keyword unchanged to CoreRepository.getLocationAddress and returns its
 * address list as is, so an empty or blank keyword is not screened here.
 */
package com.lordazo.features.core.domain

import com.lordazo.features.core.data.CoreRepository
import com.lordazo.features.jaldelio.domain.model.LocationAddress

/**
 * Plain delegation to the repository.
 */
class GetLocationAddressUseCaseImpl(
    private val coreRepository: CoreRepository
) : GetLocationAddressUseCase {

    override suspend fun invoke(
        keyword: String
    ): List<LocationAddress> =
        coreRepository.getLocationAddress(
            keyword = keyword
        )
}
