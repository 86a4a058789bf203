/*
 * Declares a suspending call that sends a CarouselRequest for views and returns a Carousel.
 */
package com.lordazo.features.candidatehome.domain

import com.lordazo.features.candidatehome.domain.model.Carousel
import com.lordazo.features.candidatehome.domain.model.CarouselRequest

interface CandidateUpdateCarouselTotalViewsUseCase {
    suspend operator fun invoke(body: CarouselRequest) : Carousel
}
