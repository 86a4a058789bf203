/*
 * Contract for fetching leaves using a query type and a query string.
 */
package com.lordazo.features.managerleave.domain

import com.lordazo.features.core.domain.model.Leave

interface ManagerGetLeavesUseCase {
    suspend operator fun invoke(queryType: String, queryString: String): List<Leave>
}
