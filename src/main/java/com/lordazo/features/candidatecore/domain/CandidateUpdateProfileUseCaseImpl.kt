/*
 * Updates the candidate profile by passing the request body, by name, to the repository's
 * updateCandidateProfile and returning the profile it yields, with no checks made here.
 */
package com.lordazo.features.candidatecore.domain

import com.lordazo.features.candidatecore.data.CandidateCoreRepository
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.candidatecore.domain.model.CandidateRequest

class CandidateUpdateProfileUseCaseImpl(private val candidateCoreRepository: CandidateCoreRepository):
    CandidateUpdateProfileUseCase {
    override suspend operator fun invoke(body: CandidateRequest): CandidateProfile =
        candidateCoreRepository.updateCandidateProfile(body = body)
}
