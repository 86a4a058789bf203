package com.lordazo.features.core.domain

import com.lordazo.features.core.domain.model.FendaZa
import com.lordazo.features.staffroster.domain.model.FendaZaRequest

/**
 * Sends a manager's approval or rejection of swap requests, and returns the requests as they
 * stand afterwards.
 */
interface ApproveRejectFendaZaRequestsUseCase {

    suspend operator fun invoke(
        body: FendaZaRequest?
    ): List<FendaZa.RequestDetails>
}
