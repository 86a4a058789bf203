/*
 * Retrofit endpoint declarations for listing leaves with two query parameters, posting an approve
 * or reject body, and posting a reroute request.
 */
package com.lordazo.features.managerleave.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.lordazo.features.core.data.remote.model.LeaveResponse
import com.lordazo.features.core.domain.model.RerouteRequest
import kotlinx.coroutines.Deferred

interface ManagerLeaveApi {
    @GET("leave")
    fun getLeaves(@Query("clientManagerQueryType") queryType: String, @Query("queryString") queryString: String): Deferred<List<LeaveResponse>>

    @POST("leave/approve")
    fun postApproveRejectLeave(@Body body: Map<String, @JvmSuppressWildcards Any>): Deferred<LeaveResponse>

    @POST("leave/reRoute")
    fun postRerouteLeave(@Body body: RerouteRequest): Deferred<Map<String, Any>>
}
