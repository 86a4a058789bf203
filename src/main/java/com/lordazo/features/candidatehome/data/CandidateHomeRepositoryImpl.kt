/*
 * Implements the repository by awaiting each CandidateHomeApi call and converting the response
 * models to domain Carousel objects through toCarousel. A failed request surfaces as the exception
 * thrown by await.
 */
package com.lordazo.features.candidatehome.data

import com.lordazo.features.candidatehome.data.remote.CandidateHomeApi
import com.lordazo.features.candidatehome.domain.model.Carousel
import com.lordazo.features.candidatehome.domain.model.CarouselRequest

class CandidateHomeRepositoryImpl(private val webService: CandidateHomeApi) : CandidateHomeRepository {
    override suspend fun getCarousels(): List<Carousel> {
        val list = webService.getCarousels().await().list
        // A response without a list yields an empty result rather than null.
        if (list == null) {
            return emptyList()
        }
        // Presized to the response count, since each item maps to exactly one Carousel.
        val arrayList = ArrayList<Carousel>(list.size)
        for (carouselResponse in list) {
            arrayList.add(carouselResponse.toCarousel())
        }
        return arrayList
    }

    override suspend fun putCarouselClick(body: CarouselRequest): Carousel {
        return webService.putCarouselClick(body).await().toCarousel()
    }

    override suspend fun putCarouselTotalViews(body: CarouselRequest): Carousel {
        return webService.putCarouselTotalViews(body).await().toCarousel()
    }
}
