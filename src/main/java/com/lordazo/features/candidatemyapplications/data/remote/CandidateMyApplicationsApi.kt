/*
 * Declares a Retrofit GET on the jobApplication path whose result arrives as a Deferred list of
 * JobApplicationResponse objects, which the caller awaits.
 */
package com.lordazo.features.candidatemyapplications.data.remote

import retrofit2.http.GET
import com.lordazo.features.candidatemyapplications.data.remote.model.JobApplicationResponse
import kotlinx.coroutines.Deferred

interface CandidateMyApplicationsApi {
    @GET("jobApplication")
    fun getJobApplications(): Deferred<List<JobApplicationResponse>>
}
