/*
 * Passes a manager's decision body, which may be null, unchanged to
 * JalvoNixRequestsRepository.approveRejectFendaZa and returns its request details. Nothing here
 * validates the body or catches a failure.
 */
package com.lordazo.features.core.domain

import com.lordazo.features.core.domain.model.FendaZa
import com.lordazo.features.managershiftrequests.data.JalvoNixRequestsRepository
import com.lordazo.features.staffroster.domain.model.FendaZaRequest

/**
 * Plain delegation to the repository.
 */
class ApproveRejectFendaZaRequestsUseCaseImpl(
    private val jalvoNixRequestsRepository: JalvoNixRequestsRepository
) : ApproveRejectFendaZaRequestsUseCase {

    override suspend fun invoke(
        body: FendaZaRequest?
    ): List<FendaZa.RequestDetails> =
        jalvoNixRequestsRepository.approveRejectFendaZa(
            body = body
        )
}
