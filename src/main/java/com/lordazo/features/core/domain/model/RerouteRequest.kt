/*
 * Request body listing ids to reroute with optional manager and reason; Moshi generates its JSON
 * adapter, every field defaults null.
 */
package com.lordazo.features.core.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RerouteRequest(
    var timesheetIds: List<String>? = null,
    var claimIds: List<String>? = null,
    var leaveIds: List<String>? = null,
    var formIds: List<String>? = null,
    var fendaZaRequestIds: List<String>? = null,
    var clientManagerId: String? = null,
    var reRouteReason: String? = null
)
