/*
 * Domain entry point for recording a view of a category spotlight; invoke lets callers use an
 * instance like a function.
 */
package com.lordazo.features.candidatesearchresult.domain

import com.lordazo.features.candidatesearchresult.domain.model.CategorySpotlight
import com.lordazo.features.candidatesearchresult.domain.model.CategorySpotlightRequest

interface CandidateUpdateCategorySpotlightTotalViewsUseCase {

    suspend operator fun invoke(body: CategorySpotlightRequest): CategorySpotlight
}
