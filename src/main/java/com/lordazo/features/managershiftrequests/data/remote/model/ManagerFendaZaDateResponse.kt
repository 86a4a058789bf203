/*
 * Models the per-date count response and converts it to the domain type, putting defaults in place
 * of missing values.
 */
package com.lordazo.features.managershiftrequests.data.remote.model

import com.lordazo.features.managershiftrequests.domain.model.ManagerFendaZaDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManagerFendaZaDateResponse(
    @Json(name = "fendaZaRequestList")
    val fendaZaRequestList: List<RequestDetailsResponse>?
) {

    /**
     * A null list becomes an empty domain list.
     */
    fun toManagerFendaZaDate(): ManagerFendaZaDate {
        return ManagerFendaZaDate(
            fendaZaRequestList = this.fendaZaRequestList?.map { it.toRequestDetails() } ?: emptyList()
        )
    }

    @JsonClass(generateAdapter = true)
    data class RequestDetailsResponse(

        @Json(name = "date")
        val date: String?,

        @Json(name = "count")
        val totalResults: Int?,
    ) {

        /**
         * The JSON "count" field lands in totalResults. For example, {"date": null, "count": null}
         * gives an empty date with totalResults 0.
         */
        fun toRequestDetails(): ManagerFendaZaDate.RequestDetails {
            return ManagerFendaZaDate.RequestDetails(
                date = this.date.orEmpty(),
                totalResults = this.totalResults ?: 0,
            )
        }
    }
}
