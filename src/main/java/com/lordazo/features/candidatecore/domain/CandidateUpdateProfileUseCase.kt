/*
 * Declares the use case that submits a CandidateRequest and returns the resulting
 * CandidateProfile.
 */
package com.lordazo.features.candidatecore.domain

import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.candidatecore.domain.model.CandidateRequest

interface CandidateUpdateProfileUseCase {
    suspend operator fun invoke(body: CandidateRequest): CandidateProfile
}
