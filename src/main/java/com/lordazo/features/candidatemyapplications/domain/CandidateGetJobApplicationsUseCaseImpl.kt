/*
 * Implements the job-application contract by handing the call straight to the repository, with no
 * filtering, sorting or mapping of the result. Since both levels suspend, callers must invoke it
 * from a coroutine.
 */
package com.lordazo.features.candidatemyapplications.domain

import com.lordazo.features.candidatemyapplications.data.CandidateMyApplicationsRepository
import com.lordazo.features.candidatemyapplications.domain.model.JobApplication

class CandidateGetJobApplicationsUseCaseImpl(
    private val candidateMyApplicationsRepository: CandidateMyApplicationsRepository
) : CandidateGetJobApplicationsUseCase {
    override suspend operator fun invoke(): List<JobApplication>  {
        return candidateMyApplicationsRepository.getJobApplications()
    }
}
