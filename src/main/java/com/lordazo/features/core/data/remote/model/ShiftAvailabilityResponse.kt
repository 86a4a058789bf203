/*
 * Holds one shift-availability record as read from JSON, with every field nullable, and converts
 * it to the domain ShiftAvailability, mapping each nested ranking through ShiftRankingResponse.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.ShiftAvailability
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class ShiftAvailabilityResponse(
    @Json(name = "_id") val id: String?,
    @Json(name = "available") val isAvailable: Boolean?,
    @Json(name = "shiftRanking") val rankings: List<ShiftRankingResponse>?,
    @Json(name = "assignmentId") val assignmentId: String?
) {
    /**
     * A missing id becomes a fresh random UUID, so converting the same id-less record twice gives
     * different ids.
     */
    fun toShiftAvailability() = ShiftAvailability(
        id = id ?: UUID.randomUUID().toString(),
        isAvailable = isAvailable ?: false,
        rankings = rankings?.map { it.toShiftRanking() } ?: emptyList(),
        assignmentId = assignmentId ?: ""
    )
}
