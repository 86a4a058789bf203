/*
 * Declares the two HTTP calls for candidate job applications as Retrofit Call objects, which the
 * caller must execute or enqueue. Both endpoints decode into the same application-management
 * response.
 */
package com.lordazo.features.candidateapplyjob.data.remote

import com.lordazo.features.candidateapplyjob.data.remote.model.CandidateApplicationManagementResponse
import com.lordazo.features.candidateapplyjob.domain.model.CandidateJobApplicationRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CandidateApplyJobApi {
    @POST("jobApplication")
    fun postJobApplication(
        @Body body: CandidateJobApplicationRequest
    ): Call<CandidateApplicationManagementResponse>

    /**
     * The id is sent as the applicationManagementId query parameter.
     */
    @GET("applicationManagement")
    fun getApplicationManagement(
        @Query("applicationManagementId") id: String
    ): Call<CandidateApplicationManagementResponse>
}
