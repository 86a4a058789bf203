/*
 * Holds the maternity end date read from JSON and maps it to the domain model, turning a missing
 * or null date into an empty string.
 */
package com.lordazo.features.staffleave.data.remote.model

import com.lordazo.features.staffleave.domain.model.LeaveMaternityEndDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaveMaternityEndDateResponse(
    @Json(name = "endDate") val endDate: String?
) {
    fun toLeaveMaternityEndDate(): LeaveMaternityEndDate {
        return LeaveMaternityEndDate(
            endDate = endDate.orEmpty(),
        )
    }
}
