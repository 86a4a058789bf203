/*
 * Turns the JSON form of a supporting document into the domain ClaimSupportDocument, supplying
 * defaults for missing values.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.lordazo.features.jaldelio.domain.model.ClaimSupportDocument
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimSupportDocumentResponse(
    @Json(name = "isRequired") val isRequired: Boolean?,
    @Json(name = "name") val name: String?
) {
    /**
     * A null flag means the document is not required. A null or empty name becomes "Support
     * Document", but a blank name such as " " is kept.
     */
    fun toClaimSupportDocument(): ClaimSupportDocument {
        return ClaimSupportDocument(
            isRequired = isRequired ?: false,
            name = name.takeIf { !it.isNullOrEmpty() } ?: "Support Document"
        )
    }
}
