package com.lordazo.features.pelvivan.domain

import com.lordazo.features.pelvivan.domain.model.SearchAssociates

/**
 * Searches the staff with the given query parameters.
 */
interface ManagerGetStaffsWithQueryUseCase {

    suspend operator fun invoke(queryMap: Map<String, String>): SearchAssociates
}
