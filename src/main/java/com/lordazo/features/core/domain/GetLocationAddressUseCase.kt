package com.lordazo.features.core.domain

import com.lordazo.features.jaldelio.domain.model.LocationAddress

/**
 * Looks up the addresses that match a keyword, such as "lat lng" or a place name.
 */
interface GetLocationAddressUseCase {

    suspend operator fun invoke(
        keyword: String
    ): List<LocationAddress>
}
