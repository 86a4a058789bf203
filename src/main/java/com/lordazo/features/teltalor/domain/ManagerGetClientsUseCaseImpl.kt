/*
 * Returns TeltaLorRepository.getClients() as it is, with no sorting, filtering or mapping, so the
 * order is whatever the repository gives.
 */
package com.lordazo.features.teltalor.domain

import com.lordazo.features.teltalor.data.TeltaLorRepository
import com.lordazo.features.teltalor.domain.model.ClientTemplateList

class ManagerGetClientsUseCaseImpl(
    private val teltaLorRepository: TeltaLorRepository
) : ManagerGetClientsUseCase {
    override suspend fun invoke(): List<ClientTemplateList> {
        return teltaLorRepository.getClients()
    }
}
