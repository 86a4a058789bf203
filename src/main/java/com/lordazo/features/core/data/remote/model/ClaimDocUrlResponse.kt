/*
 * Holds the docType and url strings read from JSON and maps them to the domain ClaimDocUrl.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.ClaimDocUrl
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimDocUrlResponse(
    @Json(name = "docType") val docType: String?,
    @Json(name = "url") val url: String?
) {

    /**
     * A null field becomes an empty string.
     */
    fun toClaimDocUrl() = ClaimDocUrl (
        docType = docType ?: "",
        url = url ?: ""
    )

}
