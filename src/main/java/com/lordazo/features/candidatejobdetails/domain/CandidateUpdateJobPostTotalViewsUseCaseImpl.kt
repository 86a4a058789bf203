/*
 * Records a view by forwarding the request body to the job details repository, which issues the
 * PUT and maps the reply to a Job.
 */
package com.lordazo.features.candidatejobdetails.domain

import com.lordazo.features.candidatecore.domain.model.Job
import com.lordazo.features.candidatecore.domain.model.JobPostRequest
import com.lordazo.features.candidatejobdetails.data.CandidateJobDetailsRepository

class CandidateUpdateJobPostTotalViewsUseCaseImpl(
    private val candidateJobDetailsRepository: CandidateJobDetailsRepository
) : CandidateUpdateJobPostTotalViewsUseCase {

    /**
     * Adds no logic of its own, so repository exceptions reach the caller.
     */
    override suspend fun invoke(body: JobPostRequest): Job {
        return candidateJobDetailsRepository.putJobPostTotalViews(body)
    }

}
