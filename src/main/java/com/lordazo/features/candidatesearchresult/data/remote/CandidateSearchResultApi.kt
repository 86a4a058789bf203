/*
 * Retrofit interface with two PUT endpoints that send a CategorySpotlightRequest as the JSON body
 * and return the response as a Deferred, which needs a Deferred-capable call adapter.
 */
package com.lordazo.features.candidatesearchresult.data.remote

import com.lordazo.features.candidatesearchresult.data.remote.model.CategorySpotlightResponse
import com.lordazo.features.candidatesearchresult.domain.model.CategorySpotlightRequest
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.PUT

interface CandidateSearchResultApi {

    /**
     * Path is relative to the Retrofit base URL.
     */
    @PUT("categorySpotlight/clicks")
    fun putCategorySpotlightTotalClicks(@Body body: CategorySpotlightRequest): Deferred<CategorySpotlightResponse>

    @PUT("categorySpotlight/views")
    fun putCategorySpotlightTotalViews(@Body body: CategorySpotlightRequest): Deferred<CategorySpotlightResponse>
}
