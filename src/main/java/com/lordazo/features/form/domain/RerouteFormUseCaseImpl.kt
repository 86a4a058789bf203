/*
 * Forwards the RerouteRequest to FormsRepository.rerouteForm and returns its map as is. It holds
 * no state beyond the injected repository.
 */
package com.lordazo.features.form.domain

import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.form.data.FormsRepository

class RerouteFormUseCaseImpl(
    private val formsRepository: FormsRepository
): RerouteFormUseCase {
    override suspend fun invoke(body: RerouteRequest): Map<String, Any> {
        return formsRepository.rerouteForm(body)
    }
}
