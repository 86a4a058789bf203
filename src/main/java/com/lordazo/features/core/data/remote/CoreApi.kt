/*
 * Declares the Retrofit endpoints the repository calls; each returns a Deferred that the caller
 * awaits for the decoded response. Four are GET requests with a single query parameter. The
 * distance lookup is a POST that sends its request object as the body.
 */
package com.lordazo.features.core.data.remote

import com.lordazo.features.core.data.remote.model.BankResponse
import com.lordazo.features.core.data.remote.model.ClientResponse
import com.lordazo.features.core.data.remote.model.ManagerResponse
import com.lordazo.features.jaldelio.data.remote.model.LocationAddressResponse
import com.lordazo.features.jaldelio.data.remote.model.LocationCoordinatesDistanceResponse
import com.lordazo.features.jaldelio.domain.model.LocationCoordinatesDistanceRequest
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CoreApi {

    @GET("bank")
    fun getBankData(@Query("country") country: String): Deferred<List<BankResponse>>

    @GET("client")
    fun getClient(@Query("clientId") id: String): Deferred<ClientResponse>

    @POST("location/distance")
    fun postLocationCoordinatesDistance(@Body body: LocationCoordinatesDistanceRequest): Deferred<LocationCoordinatesDistanceResponse>

    /**
     * The keyword goes out under the query name "query".
     */
    @GET("location/address")
    fun getLocationAddress(@Query("query") keyword: String): Deferred<LocationAddressResponse>

    /**
     * The repository passes its queryString argument through unchanged as this one query value.
     */
    @GET("clientmanager")
    fun getManagers(@Query("queryString") queryString: String): Deferred<List<ManagerResponse>>

}
