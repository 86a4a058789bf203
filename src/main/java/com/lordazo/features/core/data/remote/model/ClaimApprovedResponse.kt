/*
 * Holds an approver id and approval time from the API and maps them to ClaimApproved.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.ClaimApproved
import java.util.UUID
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClaimApprovedResponse(
    @Json(name = "approverId") val id: String?,
    @Json(name = "approveTime") val time: String?,
) {
    /**
     * A missing approver id becomes a random UUID, and a missing time becomes an empty string.
     */
    fun toClaimApproved(): ClaimApproved = ClaimApproved(
        id = id ?: UUID.randomUUID().toString(),
        time = time ?: "",
    )
}
