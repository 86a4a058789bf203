/*
 * Implements the view use case by passing the request unchanged to the repository, which makes the
 * PUT call and maps the response to a CategorySpotlight.
 */
package com.lordazo.features.candidatesearchresult.domain

import com.lordazo.features.candidatesearchresult.data.CandidateSearchResultRepository
import com.lordazo.features.candidatesearchresult.domain.model.CategorySpotlight
import com.lordazo.features.candidatesearchresult.domain.model.CategorySpotlightRequest

class CandidateUpdateCategorySpotlightTotalViewsUseCaseImpl(
    private val candidateSearchResultRepository: CandidateSearchResultRepository,
) : CandidateUpdateCategorySpotlightTotalViewsUseCase {

    override suspend fun invoke(body: CategorySpotlightRequest): CategorySpotlight {
        // Nothing is added here, so request errors pass straight to the caller.
        return candidateSearchResultRepository.putCategorySpotlightTotalViews(body)
    }
}
