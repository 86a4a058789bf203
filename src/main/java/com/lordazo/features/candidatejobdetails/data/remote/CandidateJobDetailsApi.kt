/*
 * Retrofit interface for the job details endpoint, which sends the JobPostRequest as the body of a
 * PUT.
 */
package com.lordazo.features.candidatejobdetails.data.remote

import com.lordazo.features.candidatecore.data.remote.model.JobResponse
import com.lordazo.features.candidatecore.domain.model.JobPostRequest
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.PUT

interface CandidateJobDetailsApi {

    /**
     * This returns a Deferred rather than suspending, so callers must await it.
     */
    @PUT("jobPostings/views")
    fun putJobPostTotalViews(@Body body: JobPostRequest): Deferred<JobResponse>

}
