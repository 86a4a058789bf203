/*
 * Moshi request body with a nullable ID list, an action and rejection remarks, each defaulting to
 * null.
 */
package com.lordazo.features.managershiftrequests.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ManagerFendaZaRequest(
    var fendaZaRequestIds: List<String>? = null,
    var action: String? = null,
    var rejectionRemarks: String? = null,
)
