/*
 * Retrofit endpoints for the home-page carousels, each returning a Deferred that the repository
 * awaits.
 */
package com.lordazo.features.candidatehome.data.remote

import com.lordazo.features.candidatehome.data.remote.model.CarouselListResponse
import com.lordazo.features.candidatehome.data.remote.model.CarouselResponse
import com.lordazo.features.candidatehome.domain.model.CarouselRequest
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

interface CandidateHomeApi {

    /**
     * The query is fixed: page 0 with 5 records, sorted by sequenceOnHome ascending and limited to
     * status Published, so at most five carousels come back per call.
     */
    @GET("homepageCarousell?page=0&numRecordsPerPage=5&sortBy=sequenceOnHome&sortOrder=asc&queryString=status:Published")
    fun getCarousels(): Deferred<CarouselListResponse>

    @PUT("homepageCarousell/clicks")
    fun putCarouselClick(@Body body: CarouselRequest): Deferred<CarouselResponse>

    @PUT("homepageCarousell/views")
    fun putCarouselTotalViews(@Body body: CarouselRequest): Deferred<CarouselResponse>
}
