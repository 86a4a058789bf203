package com.lordazo.features.core.domain

import com.lordazo.features.jaldelio.domain.model.LocationCoordinatesDistance
import com.lordazo.features.jaldelio.domain.model.LocationCoordinatesDistanceRequest

/**
 * Asks the server for the distance between two coordinates and the amount it comes to at the
 * rate given, for mileage claims.
 */
interface GetLocationCoordinatesDistanceUseCase {

    suspend operator fun invoke(
        body: LocationCoordinatesDistanceRequest
    ): LocationCoordinatesDistance
}
