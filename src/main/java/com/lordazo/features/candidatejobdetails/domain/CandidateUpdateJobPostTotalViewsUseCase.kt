/*
 * Contract for recording a view on a job post and returning the Job the server sends back.
 */
package com.lordazo.features.candidatejobdetails.domain

import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.candidatecore.domain.model.JobPostRequest

interface CandidateUpdateJobPostTotalViewsUseCase {
    suspend operator fun invoke(body: JobPostRequest): Job
}
