/*
 * Holds the "durationInDays" value and maps it to the domain LeaveDuration, with null replaced by
 * an empty string.
 */
package com.lordazo.features.staffleave.data.remote.model

import com.lordazo.features.staffleave.domain.model.LeaveDuration
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaveDurationResponse(
    @Json(name = "durationInDays") val duration: String?
) {
    fun toLeaveDuration(): LeaveDuration {
        return LeaveDuration(duration.orEmpty())
    }
}
