package com.lordazo.features.core.data.remote.model

import com.lordazo.features.core.domain.model.LeaveApproved
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * JSON approverId and approveTime map to id and time. With a null id, every toLeaveApproved call
 * returns a different id.
 */
@JsonClass(generateAdapter = true)
data class LeaveApprovedResponse(
    @Json(name = "approverId") val id: String?,
    @Json(name = "approveTime") val time: String?,
) {

    // A missing approver id is replaced by a freshly generated one.
    fun toLeaveApproved(): LeaveApproved = LeaveApproved(
        id = id ?: UUID.randomUUID().toString(),
        time = time ?: "",
    )
}
