/*
 * Submits an application by passing the request body directly to the repository's
 * postJobApplication and returning whatever CandidateApplicationManagement it yields, with no
 * validation or state here.
 */
package com.lordazo.features.candidateapplyjob.domain

import com.lordazo.features.candidateapplyjob.data.CandidateApplyJobRepository
import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement
import com.lordazo.features.candidateapplyjob.domain.model.CandidateJobApplicationRequest

class CandidateSubmitJobApplicationUseCaseImpl(private val candidateApplyJobRepository: CandidateApplyJobRepository) :
    CandidateSubmitJobApplicationUseCase {

    /**
     * Any exception thrown by the repository call propagates unchanged to the calling coroutine.
     */
    override suspend fun invoke(body: CandidateJobApplicationRequest): CandidateApplicationManagement {
        return candidateApplyJobRepository.postJobApplication(body)
    }
}
