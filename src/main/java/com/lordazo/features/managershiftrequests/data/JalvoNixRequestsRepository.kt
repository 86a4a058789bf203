/*
 * Declares the suspending operations a manager screen uses to page through FendaZa requests and
 * per-date request counts, and to post approve/reject and reroute actions.
 */
package com.lordazo.features.managershiftrequests.data

import com.lordazo.features.core.domain.model.RerouteRequest
import com.lordazo.features.core.domain.model.FendaZa
import com.lordazo.features.managershiftrequests.domain.model.ManagerFendaZaDate
import com.lordazo.features.staffroster.domain.model.FendaZaRequest

interface JalvoNixRequestsRepository {

    suspend fun getFendaZaRequests(date: String?, clientManagerQueryType: String?, page: Int, numRequestsPerPage: Int): List<FendaZa.RequestDetails>
    /**
     * Paging and sorting parameters come in a different order here than in the web call, so
     * implementations must match them by name.
     */
    suspend fun getFendaZaRequestsDates(clientManagerQueryType: String?, queryString: String?, page: Int, numDatesPerPage: Int, sortBy: String?, sortOrder: String?): List<ManagerFendaZaDate.RequestDetails>
    suspend fun approveRejectFendaZa(body: FendaZaRequest?): List<FendaZa.RequestDetails>
    suspend fun rerouteFendaZa(body: RerouteRequest?): Map<String, Any>
}
