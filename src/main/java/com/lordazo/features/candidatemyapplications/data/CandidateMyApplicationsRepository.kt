/*
 * Contract for fetching the list of job applications with no parameters.
 */
package com.lordazo.features.candidatemyapplications.data

import com.lordazo.features.candidatemyapplications.domain.model.JobApplication

interface CandidateMyApplicationsRepository {
    suspend fun getJobApplications(): List<JobApplication>
}
