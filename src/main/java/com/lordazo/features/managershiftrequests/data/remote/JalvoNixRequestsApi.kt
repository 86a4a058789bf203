/*
 * Declares the Retrofit endpoints for manager FendaZa requests: two GET queries on one path that
 * decode into different response shapes, and two POSTs that send a JSON body. Each method returns
 * a Deferred that the repository awaits.
 */
package com.lordazo.features.managershiftrequests.data.remote

import com.lordazo.features.core.data.remote.model.FendaZaResponse
import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.managershiftrequests.data.remote.model.ManagerFendaZaDateResponse
import com.lordazo.features.staffroster.domain.model.FendaZaRequest
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface JalvoNixRequestsApi {

    /**
     * Retrofit leaves out any query parameter whose argument is null, so a null date or type sends
     * no such parameter.
     */
    @GET("fendaZa/manager")
    fun getFendaZaRequests(
        @Query("date") date: String?,
        @Query("clientManagerQueryType") clientManagerQueryType: String?,
        @Query("numRecordsPerPage") numRecordsPerPage: Int?,
        @Query("page") page: Int?
    ): Deferred<FendaZaResponse>

    /**
     * This uses the same path as getFendaZaRequests, with a different query set. The body is
     * parsed as per-date counts.
     */
    @GET("fendaZa/manager")
    fun getFendaZaRequestsDates(
        @Query("clientManagerQueryType") clientManagerQueryType: String?,
        @Query("queryString") queryString: String?,
        @Query("numRecordsPerPage") numRecordsPerPage: Int?,
        @Query("page") page: Int?,
        @Query("sortOrder") sortOrder: String?,
        @Query("sortBy") sortBy: String?
    ): Deferred<ManagerFendaZaDateResponse>

    /**
     * The response is decoded as a JSON array of request details rather than the wrapper object
     * the first GET uses.
     */
    @POST("fendaZa/approve")
    fun postApproveRejectFendaZa(@Body body: FendaZaRequest?): Deferred<List<FendaZaResponse.RequestDetailsResponse>>

    /**
     * The reroute response is decoded as a generic string-keyed map.
     */
    @POST("fendaZa/reroute")
    fun postRerouteFendaZa(@Body body: RerouteRequest?): Deferred<Map<String, Any>>
}
