/*
 * Implements the click call by forwarding the request unchanged to the repository's
 * putCarouselClick; the return type is inferred from that call and must be Carousel.
 */
package com.lordazo.features.candidatehome.domain

import com.lordazo.features.candidatehome.data.CandidateHomeRepository
import com.lordazo.features.candidatehome.domain.model.CarouselRequest

class CandidateUpdateCarouselTotalClicksUseCaseImpl(
    private val candidateHomeRepository: CandidateHomeRepository
) : CandidateUpdateCarouselTotalClicksUseCase {

    override suspend fun invoke(body: CarouselRequest) =
        candidateHomeRepository.putCarouselClick(body)
}
