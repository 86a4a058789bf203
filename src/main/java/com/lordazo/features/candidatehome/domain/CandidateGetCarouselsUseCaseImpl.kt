/*
 * Implements the loading call by passing straight to the repository's getCarousels, with no
 * filtering, caching or error handling.
 */
package com.lordazo.features.candidatehome.domain

import com.lordazo.features.candidatehome.data.CandidateHomeRepository
import com.lordazo.features.candidatehome.domain.model.Carousel

class CandidateGetCarouselsUseCaseImpl(
    private val candidateHomeRepository: CandidateHomeRepository
) : CandidateGetCarouselsUseCase {

    override suspend operator fun invoke(): List<Carousel> =
        candidateHomeRepository.getCarousels()

}
