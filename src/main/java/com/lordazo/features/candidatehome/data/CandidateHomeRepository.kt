/*
 * Contract for the candidate home carousels: fetching the list, and reporting a click or a view on
 * one carousel, each report returning a Carousel.
 */
package com.lordazo.features.candidatehome.data

import com.lordazo.features.candidatehome.domain.model.Carousel
import com.lordazo.features.candidatehome.domain.model.CarouselRequest

interface CandidateHomeRepository {
    suspend fun getCarousels(): List<Carousel>
    suspend fun putCarouselClick(body: CarouselRequest): Carousel
    suspend fun putCarouselTotalViews(body: CarouselRequest): Carousel
}
