/*
 * Declares the use case that loads the candidate profile.
 */
package com.lordazo.features.candidatecore.domain

import com.lordazo.features.candidatecore.domain.model.CandidateProfile

interface CandidateGetProfileUseCase {
    suspend operator fun invoke(): CandidateProfile
}
