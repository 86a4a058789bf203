/*
 * Implements the views call by passing the request unchanged to the repository's
 * putCarouselTotalViews; the return type is inferred from that call and must be Carousel.
 */
package com.lordazo.features.candidatehome.domain

import com.lordazo.features.candidatehome.data.CandidateHomeRepository
import com.lordazo.features.candidatehome.domain.model.CarouselRequest

class CandidateUpdateCarouselTotalViewsUseCaseImpl(
    private val candidateHomeRepository: CandidateHomeRepository
) : CandidateUpdateCarouselTotalViewsUseCase {

    override suspend operator fun invoke(body: CarouselRequest) =
        candidateHomeRepository.putCarouselTotalViews(body)
}
