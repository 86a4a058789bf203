/*
 * Implements the repository by calling the Retrofit interface, awaiting each Deferred result, and
 * turning response models into domain models. Exceptions from await reach the caller.
 */
package com.lordazo.features.managershiftrequests.data

import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.core.domain.model.FendaZa
import com.lordazo.features.managershiftrequests.data.remote.JalvoNixRequestsApi
import com.lordazo.features.managershiftrequests.domain.model.ManagerFendaZaDate
import com.lordazo.features.staffroster.domain.model.FendaZaRequest

class JalvoNixRequestsRepositoryImpl(
    private val webService: JalvoNixRequestsApi
) : JalvoNixRequestsRepository {

    override suspend fun getFendaZaRequests(date: String?, clientManagerQueryType: String?, page: Int, numRequestsPerPage: Int): List<FendaZa.RequestDetails> {
        // The API takes numRecordsPerPage before page, so the two are swapped here. A null
        // fendaZaRequestList yields an empty list.
        return webService.getFendaZaRequests(date, clientManagerQueryType, numRequestsPerPage, page).await().fendaZaRequestList?.map { it.toRequestDetails() } ?: emptyList()
    }

    override suspend fun getFendaZaRequestsDates(clientManagerQueryType: String?, queryString: String?, page: Int, numDatesPerPage: Int, sortBy: String?, sortOrder: String?): List<ManagerFendaZaDate.RequestDetails> {
        // sortOrder is passed before sortBy to match the API signature, and a null list maps to
        // empty.
        return webService.getFendaZaRequestsDates(clientManagerQueryType, queryString, numDatesPerPage, page, sortOrder, sortBy).await().fendaZaRequestList?.map { it.toRequestDetails() } ?: emptyList()
    }

    override suspend fun approveRejectFendaZa(body: FendaZaRequest?): List<FendaZa.RequestDetails> {
        // The approve/reject response is a bare list, so no null fallback is applied.
        return webService.postApproveRejectFendaZa(body).await().map { it.toRequestDetails() }
    }

    override suspend fun rerouteFendaZa(body: RerouteRequest?): Map<String, Any> {
        // The reroute result is returned as decoded, with no mapping.
        return webService.postRerouteFendaZa(body).await()
    }
}
