package com.lordazo.features.core.domain

import com.lordazo.features.core.domain.model.Manager

/**
 * Searches the client's managers whose details match the query.
 */
interface GetManagersUseCase {

    suspend operator fun invoke(
        queryString: String
    ): List<Manager>
}
