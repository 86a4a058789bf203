/*
 * Declares the two suspend calls that report a click or a view for a category spotlight and return
 * the updated spotlight.
 */
package com.lordazo.features.candidatesearchresult.data

import com.lordazo.features.candidatesearchresult.domain.model.CategorySpotlight
import com.lordazo.features.candidatesearchresult.domain.model.CategorySpotlightRequest

interface CandidateSearchResultRepository {

    suspend fun putCategorySpotlightTotalClicks(body: CategorySpotlightRequest): CategorySpotlight

    suspend fun putCategorySpotlightTotalViews(body: CategorySpotlightRequest): CategorySpotlight
}
