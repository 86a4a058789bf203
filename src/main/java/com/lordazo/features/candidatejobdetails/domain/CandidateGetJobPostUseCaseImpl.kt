/*
 * Loads one job post by passing the id straight to the shared core repository and returning its
 * possibly null result unchanged.
 */
package com.lordazo.features.candidatejobdetails.domain

import com.lordazo.features.candidatecore.data.CandidateCoreRepository
import com.lordazo.features.candidatecore.domain.model.Job

class CandidateGetJobPostUseCaseImpl(
    private val candidateCoreRepository: CandidateCoreRepository
) : CandidateGetJobPostUseCase {

    override suspend fun invoke(id: String): Job? {
        return candidateCoreRepository.getJobPost(id)
    }

}
