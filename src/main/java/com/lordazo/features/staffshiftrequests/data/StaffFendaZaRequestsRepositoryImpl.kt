package com.lordazo.features.staffshiftrequests.data

import com.lordazo.features.core.domain.model.FendaZa
import com.lordazo.features.staffshiftrequests.data.remote.StaffFendaZaRequestsApi

class StaffFendaZaRequestsRepositoryImpl(
    private val webService: StaffFendaZaRequestsApi
) : StaffFendaZaRequestsRepository {

    override suspend fun getFendaZaRequests(page: Int, numRequestsPerPage: Int): List<FendaZa.RequestDetails> {
        // The API takes page size before page, as on the manager side. A missing list becomes an
        // empty list.
        return webService.getFendaZaRequests(numRequestsPerPage, page).await().toFendaZa().requestList
    }
}
