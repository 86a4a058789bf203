package com.lordazo.features.staffshiftrequests.domain

import com.lordazo.features.core.domain.model.FendaZa

/**
 * One page of the swap requests waiting on the staff member.
 */
interface GetStaffFendaZaRequestsUseCase {
    suspend operator fun invoke(page: Int, numRequestsPerPage: Int): List<FendaZa.RequestDetails>
}
