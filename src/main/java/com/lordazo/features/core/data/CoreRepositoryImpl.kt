/*
 * Fetches data through the CoreApi web service and turns each response into a domain model. Every
 * method awaits the Deferred the API returns, so it suspends until the call finishes, and a failed
 * call throws its exception to the caller. Most methods then hand the response to its own
 * conversion function. Address search instead builds LocationAddress values itself, tolerating
 * missing fields.
 */
package com.lordazo.features.core.data

import com.lordazo.features.core.data.remote.CoreApi
import com.lordazo.features.core.domain.model.Bank
import com.lordazo.features.core.domain.model.Client
import com.lordazo.features.core.domain.model.Manager
import com.lordazo.features.jaldelio.domain.model.LocationAddress
import com.lordazo.features.jaldelio.domain.model.LocationCoordinatesDistance
import com.lordazo.features.jaldelio.domain.model.LocationCoordinatesDistanceRequest

class CoreRepositoryImpl(private val webService: CoreApi) : CoreRepository {

    override suspend fun getBankData(country: String): List<Bank> {
        val response = webService.getBankData(country).await()
        return response.map { bankResponse -> bankResponse.toBank() }
    }

    override suspend fun getClient(id: String): Client {
        val response = webService.getClient(id).await()
        return response.toClient()
    }

    override suspend fun getLocationCoordinatesDistance(body: LocationCoordinatesDistanceRequest): LocationCoordinatesDistance {
        val response = webService.postLocationCoordinatesDistance(body).await()
        return response.toLocationCoordinatesDistance()
    }

    override suspend fun getLocationAddress(keyword: String): List<LocationAddress> {
        val response = webService.getLocationAddress(keyword).await()
        // A null results list gives an empty list instead of failing.
        return response.results.orEmpty().map { result ->
            // Missing or unparseable coordinates fall back to 0.0
            var latitude: Double = 0.0
            var longitude: Double = 0.0
            // Each coordinate is parsed in its own try, so one bad value does not reset the other:
            // latitude "12.5" with longitude "x" gives 12.5 and 0.0.
            try {
                result.latitude?.let { latitude = it.toDouble() }
            } catch (e: Exception) {
            }
            try {
                result.longitude?.let { longitude = it.toDouble() }
            } catch (e: Exception) {
            }
            // A missing address becomes an empty string, so the built LocationAddress never holds
            // null here.
            val formattedAddress = result.formattedAddress ?: ""
            LocationAddress(
                    latitude = latitude,
                    longitude = longitude,
                    formattedAddress = formattedAddress
            )
        }
    }

    override suspend fun getManagers(queryString: String): List<Manager> {
        val response = webService.getManagers(queryString).await()
        return response.map { managerResponse -> managerResponse.toManager() }
    }
}
