/*
 * Contract for fetching claims filtered by a query type and a query string.
 */
package com.lordazo.features.managerclaim.domain

import com.lordazo.features.core.domain.model.Claim

interface ManagerGetClaimsUseCase {
    suspend operator fun invoke(queryType: String, queryString: String): List<Claim>
}
