/*
 * Fetches job applications from the remote API and converts each response item into a domain
 * JobApplication.
 */
package com.lordazo.features.candidatemyapplications.data

import com.lordazo.features.candidatemyapplications.data.remote.CandidateMyApplicationsApi
import com.lordazo.features.candidatemyapplications.domain.model.JobApplication

class CandidateMyApplicationsRepositoryImpl(
    private val webService: CandidateMyApplicationsApi
) : CandidateMyApplicationsRepository {
    override suspend fun getJobApplications(): List<JobApplication> {
        // await suspends until the request finishes, and an empty response yields an empty list.
        return webService.getJobApplications().await().map { it.toJobApplication() }
    }
}
