package com.lordazo.features.managershiftrequests.domain.model

/**
 * The dates that have shift requests waiting on the manager, each with how many wait on it.
 */
data class ManagerFendaZaDate(
    val fendaZaRequestList: List<RequestDetails> = emptyList(),
) {
    data class RequestDetails(
        val date: String = "",
        val totalResults: Int = 0,
    )
}
