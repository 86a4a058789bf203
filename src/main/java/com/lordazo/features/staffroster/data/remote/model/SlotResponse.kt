/*
 * Holds one slot decoded from JSON by Moshi and maps it to the domain Slot with toSlot.
 */
package com.lordazo.features.staffroster.data.remote.model

import com.lordazo.features.staffroster.domain.model.Slot
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SlotResponse(
    @param:Json(name = "startTime") val startTime: String?,
    @param:Json(name = "endTime") val endTime: String?,
    @param:Json(name = "availabilityRequestId") val availabilityRequestId: String?,
    @param:Json(name = "shiftPatternId") val shiftPatternId: String?,
    @param:Json(name = "jobSiteName") val jobSiteName: String?,
) {

    /**
     * Each null field becomes an empty string, so Slot never holds null, but a missing id and an
     * empty one look the same afterwards.
     */
    fun toSlot() = Slot(
        startTime = startTime.orEmpty(),
        endTime = endTime.orEmpty(),
        availabilityRequestId = availabilityRequestId.orEmpty(),
        shiftPatternId = shiftPatternId.orEmpty(),
        jobSiteName = jobSiteName.orEmpty()
    )

}
