/*
 * Fetches one page of FendaZa request details, given the page number and the page size.
 */
package com.lordazo.features.staffshiftrequests.data

import com.lordazo.features.core.domain.model.FendaZa

interface StaffFendaZaRequestsRepository {

    suspend fun getFendaZaRequests(page: Int, numRequestsPerPage: Int): List<FendaZa.RequestDetails>
}
