/*
 * Declares the Retrofit endpoints for appraisals: listing and fetching appraisals, reading
 * approval details, looking up assignments for a pop-up, and sending approvals and associate or
 * peer appraisals. Each call returns a Deferred, so the Retrofit instance must have a call adapter
 * that produces Deferred, and callers await the result from a coroutine. Request bodies use the
 * domain AppraisalRequest type. Responses arrive as the remote model types, which the Moshi
 * adapters in this package convert.
 */
package com.lordazo.features.appraisal.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import com.lordazo.features.appraisal.data.remote.model.AppraisalResponse
import com.lordazo.features.appraisal.data.remote.model.AssignmentPopupResponse
import com.lordazo.features.appraisal.domain.model.AppraisalRequest
import com.lordazo.features.core.data.remote.model.ApproverLevelResponse
import kotlinx.coroutines.Deferred

interface AppraisalApi {

    @GET("appraisal")
    fun getAppraisals(
        @Query("clientManagerQueryType") clientManagerQueryType: String?
    ): Deferred<AppraisalResponse>

    @GET("appraisal")
    fun getAppraisal(
        @Query("appraisalId") appraisalId: String?
    ): Deferred<AppraisalResponse.AppraisalItemResponse>

    @GET("appraisal/approvalDetails")
    fun getAppraisalApprovalDetails(
        @Query("appraisalId") appraisalId: String?
    ): Deferred<List<ApproverLevelResponse>>

    @POST("appraisal/approval")
    fun postApproveRejectAppraisal(
        @Body body: AppraisalRequest
    ): Deferred<AppraisalResponse.AppraisalItemResponse>

    /**
     * The fixed popUp=true stays in the path and Retrofit appends the query after it, so
     * queryString "abc" gives assignment?popUp=true&queryString=abc.
     */
    @GET("assignment?popUp=true")
    fun getAssignmentsPopup(
        @Query("queryString") queryString: String?
    ): Deferred<AssignmentPopupResponse>

    /**
     * POST and PUT share the path appraisal/associate; both return a list of items, not a single
     * item.
     */
    @POST("appraisal/associate")
    fun postThreeSixtyAppraisal(
        @Body body: AppraisalRequest
    ): Deferred<List<AppraisalResponse.AppraisalItemResponse>>

    @PUT("appraisal/associate")
    fun putThreeSixtyAppraisal(
        @Body body: AppraisalRequest
    ): Deferred<List<AppraisalResponse.AppraisalItemResponse>>

    @PUT("appraisal")
    fun putThreeSixtyForPeersAppraisal(
        @Body body: AppraisalRequest
    ): Deferred<AppraisalResponse.AppraisalItemResponse>
}
