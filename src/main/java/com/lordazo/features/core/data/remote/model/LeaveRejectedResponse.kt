/*
 * Holds who rejected a leave and when, read from the keys rejecterId and rejectTime.
 * toLeaveRejected fills a null id with a new random UUID string on each call. It fills a null time
 * with an empty string.
 */
package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.LeaveRejected
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class LeaveRejectedResponse(
    @Json(name = "rejecterId") val id: String?,
    @Json(name = "rejectTime") val time: String?
) {
    fun toLeaveRejected(): LeaveRejected = LeaveRejected(
        id = id ?: UUID.randomUUID().toString(),
        time = time.orEmpty()
    )
}
