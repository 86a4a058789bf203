/*
 * Retrofit endpoints for manager claim actions, each returning a Deferred that the repository
 * awaits. Request bodies and query values are nullable.
 */
package com.lordazo.features.managerclaim.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.lordazo.features.core.data.remote.model.ClaimResponse
import com.lordazo.features.core.domain.model.RerouteRequest
import kotlinx.coroutines.Deferred

interface ManagerClaimApi {
    /**
     * Retrofit leaves a null queryType or queryString out of the request URL.
     */
    @GET("claim")
    fun getClaims(
        @Query("clientManagerQueryType") queryType: String?,
        @Query("queryString") queryString: String?
    ): Deferred<List<ClaimResponse>>

    @POST("claim/approve")
    fun postApproveRejectClaim(@Body body: Map<String, @JvmSuppressWildcards Any>?): Deferred<ClaimResponse>

    @POST("claim/reRoute")
    fun postRerouteClaim(@Body body: RerouteRequest?): Deferred<Map<String, Any>>
}
