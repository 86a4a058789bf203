/*
 * Holds a claim description's label and text from the API and maps them to ClaimDescription.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.ClaimDescription
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimDescriptionResponse(
    @Json(name = "descriptionName") val label: String?,
    @Json(name = "description") val description: String?,
) {
    /**
     * The JSON key "descriptionName" feeds label, and either missing value becomes an empty
     * string.
     */
    fun toClaimDescription(): ClaimDescription = ClaimDescription(
        label = label ?: "",
        description = description ?: "",
    )
}
