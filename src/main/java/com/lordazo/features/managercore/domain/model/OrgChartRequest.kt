/*
 * Request body holding an optional, mutable client id that defaults to null.
 */
package com.lordazo.features.managercore.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrgChartRequest(
    var clientId: String? = null
)
