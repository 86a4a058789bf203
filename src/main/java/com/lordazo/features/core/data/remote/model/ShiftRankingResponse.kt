/*
 * Holds one ranked shift slot as read from JSON, with all fields nullable, and maps it to the
 * domain ShiftRanking.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.ShiftRanking
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShiftRankingResponse(
    @Json(name = "shiftStartTime") val startTime: String?,
    @Json(name = "shiftEndTime") val endTime: String?,
    @Json(name = "rank") val rank: Int?,
    @Json(name = "available") val isAvailable: Boolean?,
    @Json(name = "jobSiteName") val jobSiteName: String?,
    @Json(name = "shiftPatternId") val shiftPatternId: String?
) {
    /**
     * Nulls become neutral defaults: empty strings, rank 0 and false. As a result, a ranking with
     * no rank value cannot be told apart from one ranked 0.
     */
    fun toShiftRanking() = ShiftRanking(
        startTime = startTime ?: "",
        endTime = endTime ?: "",
        rank = rank ?: 0,
        isAvailable = isAvailable ?: false,
        jobSiteName = jobSiteName ?: "",
        shiftPatternId = shiftPatternId ?: ""
    )
}
