/*
 * Declares suspend functions for fetching banks by country, one client, address matches for a
 * keyword, a coordinate distance and managers. Callers get domain models and never see the remote
 * response types.
 */
package com.lordazo.features.core.data

import com.lordazo.features.core.domain.model.Bank
import com.lordazo.features.core.domain.model.Client
import com.lordazo.features.core.domain.model.Manager
import com.lordazo.features.jaldelio.domain.model.LocationAddress
import com.lordazo.features.jaldelio.domain.model.LocationCoordinatesDistance
import com.lordazo.features.jaldelio.domain.model.LocationCoordinatesDistanceRequest

interface CoreRepository {
    suspend fun getBankData(country: String): List<Bank>
    suspend fun getClient(id: String): Client
    suspend fun getLocationAddress(keyword: String): List<LocationAddress>
    /**
     * Unlike the others, this takes a whole request object rather than one string, and the
     * implementation sends it as a POST body.
     */
    suspend fun getLocationCoordinatesDistance(body: LocationCoordinatesDistanceRequest): LocationCoordinatesDistance
    suspend fun getManagers(queryString: String): List<Manager>
}
