/*
 * Holds one assignment as it arrives in JSON, with every field nullable, and turns it into the
 * domain model with fallbacks for missing values.
 */
package com.lordazo.features.staffmywallet.data.remote.model

import com.lordazo.features.staffmywallet.domain.model.AssignmentDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class AssignmentDetailsResponse(
        @Json(name = "clientId") val id: String?,
        @Json(name = "clientName") val clientName: String?,
        @Json(name = "role") val role: String?
) {
    /**
     * A missing id becomes a fresh random UUID, so converting the same response twice gives two
     * different ids; missing names and roles become empty strings.
     */
    fun toAssignmentDetails(): AssignmentDetails =
            AssignmentDetails(
                    id = id ?: UUID.randomUUID().toString(),
                    clientName = clientName ?: "",
                    role = role ?: ""
            )
}
