/*
 * Passes the id unchanged to CoreRepository.getClient and returns that Client; any exception from
 * the repository reaches the caller uncaught.
 */
package com.lordazo.features.core.domain

import com.lordazo.features.core.data.CoreRepository
import com.lordazo.features.core.domain.model.Client

/**
 * Plain delegation to the repository.
 */
class GetClientUseCaseImpl(
    private val coreRepository: CoreRepository
) : GetClientUseCase {

    override suspend fun invoke(
        id: String
    ): Client =
        coreRepository.getClient(
            id = id
        )
}
