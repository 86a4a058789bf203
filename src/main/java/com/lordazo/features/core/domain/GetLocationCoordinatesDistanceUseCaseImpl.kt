/*
 * Forwards the coordinates-and-rate request to CoreRepository.getLocationCoordinatesDistance and
 * returns the result it builds; no distance or amount is computed on the device here.
 */
package com.lordazo.features.core.domain

import com.lordazo.features.core.data.CoreRepository
import com.lordazo.features.jaldelio.domain.model.LocationCoordinatesDistance
import com.lordazo.features.jaldelio.domain.model.LocationCoordinatesDistanceRequest

/**
 * Plain delegation to the repository.
 */
class GetLocationCoordinatesDistanceUseCaseImpl(
    private val coreRepository: CoreRepository
) : GetLocationCoordinatesDistanceUseCase {

    /**
     * Exceptions from the repository call propagate to the caller.
     */
    override suspend fun invoke(
        body: LocationCoordinatesDistanceRequest
    ): LocationCoordinatesDistance =
        coreRepository.getLocationCoordinatesDistance(
            body = body
        )
}
