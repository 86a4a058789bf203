/*
 * Returns the candidate profile straight from the repository's getCandidateProfile, which takes no
 * arguments, so this class plays no part in choosing the candidate.
 */
package com.lordazo.features.candidatecore.domain

import com.lordazo.features.candidatecore.data.CandidateCoreRepository
import com.lordazo.features.candidatecore.domain.model.CandidateProfile

class CandidateGetProfileUseCaseImpl(private val candidateCoreRepository: CandidateCoreRepository):
    CandidateGetProfileUseCase {
    override suspend operator fun invoke(): CandidateProfile = candidateCoreRepository.getCandidateProfile()
}
