/*
 * Holds one leave document's type and URL as read from JSON. It maps them to the domain
 * LeaveDocUrl, replacing a null docType or url with an empty string.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.LeaveDocUrl
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaveDocUrlResponse(
    @Json(name = "docType") val docType: String?,
    @Json(name = "url") val url: String?
) {
    fun toLeaveDocUrl(): LeaveDocUrl = LeaveDocUrl(
        docType = docType.orEmpty(),
        url = url.orEmpty()
    )
}
