/*
 * Declares a suspending call that returns a list of Carousel.
 */
package com.lordazo.features.candidatehome.domain

import com.lordazo.features.candidatehome.domain.model.Carousel

interface CandidateGetCarouselsUseCase {
    suspend operator fun invoke() : List<Carousel>
}
