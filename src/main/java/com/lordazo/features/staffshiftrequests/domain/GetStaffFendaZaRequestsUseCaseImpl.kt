/*
 * Returns a page of FendaZa request details by passing the page and the page size, in that order,
 * to the repository, which swaps them for the web call.
 */
package com.lordazo.features.staffshiftrequests.domain

import com.lordazo.features.core.domain.model.FendaZa
import com.lordazo.features.staffshiftrequests.data.StaffFendaZaRequestsRepository

class GetStaffFendaZaRequestsUseCaseImpl(
    private val staffFendaZaRequestsRepository: StaffFendaZaRequestsRepository,
) : GetStaffFendaZaRequestsUseCase {
    /**
     * Plain delegation to the repository.
     */
    override suspend operator fun invoke(page: Int, numRequestsPerPage: Int): List<FendaZa.RequestDetails> =
        staffFendaZaRequestsRepository.getFendaZaRequests(page, numRequestsPerPage)
}
