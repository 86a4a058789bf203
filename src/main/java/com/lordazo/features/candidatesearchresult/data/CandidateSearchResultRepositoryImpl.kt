/*
 * Implements the repository on top of the remote API: each call starts the request, suspends until
 * it finishes, then maps the response to the domain model.
 */
package com.lordazo.features.candidatesearchresult.data

import com.lordazo.features.candidatesearchresult.data.remote.CandidateSearchResultApi
import com.lordazo.features.candidatesearchresult.domain.model.CategorySpotlight
import com.lordazo.features.candidatesearchresult.domain.model.CategorySpotlightRequest

class CandidateSearchResultRepositoryImpl(
    private val webService: CandidateSearchResultApi
) : CandidateSearchResultRepository {

    override suspend fun putCategorySpotlightTotalClicks(body: CategorySpotlightRequest): CategorySpotlight {
        // await() rethrows any failure of the request, and nothing is caught here, so errors reach
        // the caller.
        return webService.putCategorySpotlightTotalClicks(body).await().toCategorySpotlight()
    }

    override suspend fun putCategorySpotlightTotalViews(body: CategorySpotlightRequest): CategorySpotlight {
        return webService.putCategorySpotlightTotalViews(body).await().toCategorySpotlight()
    }
}
