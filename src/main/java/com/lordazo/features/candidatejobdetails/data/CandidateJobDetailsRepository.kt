/*
 * Declares the contract for recording a view on a job post and returning the resulting Job.
 */
package com.lordazo.features.candidatejobdetails.data

import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.candidatecore.domain.model.JobPostRequest

interface CandidateJobDetailsRepository {
    suspend fun putJobPostTotalViews(body: JobPostRequest): Job
}
