/*
 * Holds the nullable active flag and remarks read from JSON and maps them to ClaimPayNoBill.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.ClaimPayNoBill
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimPayNoBillResponse(
    @Json(name = "active") val active: Boolean?,
    @Json(name = "remarks") val remarks: String?
) {

    /**
     * A null active becomes false, and a null remarks becomes an empty string.
     */
    fun toClaimPayNoBill() = ClaimPayNoBill (
        active = active ?: false,
        remarks = remarks ?: ""
    )

}
