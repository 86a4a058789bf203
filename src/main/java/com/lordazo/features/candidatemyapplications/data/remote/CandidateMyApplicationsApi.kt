package com.lordazo.features.candidatemyapplications.data.remote

import Ak.f_2
import com.lordazo.features.candidatemyapplications.data.remote.model.JobApplicationResponse
import kotlinx.coroutines.Deferred

/**
 * Sends no parameters or paging; the whole list comes from the "jobApplication" path.
 */
interface CandidateMyApplicationsApi {
    @f_2("jobApplication")
    fun getJobApplications(): Deferred<List<JobApplicationResponse>>
}
