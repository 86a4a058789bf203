package com.lordazo.features.staffshiftrequests.data.remote

import com.lordazo.features.core.data.remote.model.FendaZaResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The swap requests waiting on the signed-in staff member, a page at a time. The manager side
 * (JalvoNixRequestsApi) reads the same list shape from its own path.
 */
interface StaffFendaZaRequestsApi {

    @GET("fendaZa/associate")
    fun getFendaZaRequests(
        @Query("numRecordsPerPage") numRecordsPerPage: Int?,
        @Query("page") page: Int?
    ): Deferred<FendaZaResponse>
}
