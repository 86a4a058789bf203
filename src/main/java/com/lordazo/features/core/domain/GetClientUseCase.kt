package com.lordazo.features.core.domain

import com.lordazo.features.core.domain.model.Client

/**
 * Fetches the client of a staff member or manager by its id: its name, legal disclaimer,
 * attachments and the day its weeks start on.
 */
interface GetClientUseCase {

    suspend operator fun invoke(
        id: String
    ): Client
}
