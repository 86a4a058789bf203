/*
 * Holds one work-anniversary record decoded from JSON and turns it into the same StaffEvent type
 * that the birthday response produces, tagged WORK_ANNIVERSARY.
 */
package com.lordazo.features.managercore.data.remote.model

import app.types.CelebrationType
import com.lordazo.features.managercore.domain.model.StaffEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class StaffWorkAnniversaryResponse(
    @Json(name = "_id") val id: String?,
    @Json(name = "associateName") val associateName: String?,
    @Json(name = "jobOrderName") val jobOrderName: String?,
    @Json(name = "startDate") val startDate: String?,
    @Json(name = "clientName") val clientName: String?,
    @Json(name = "profilePicUrl") val profilePicUrl: String?
) {
    /**
     * associateName fills name, and startDate fills date as an unchanged string. A missing id gets
     * a new random UUID on each call, and other missing fields become empty strings.
     */
    fun toStaffEvent(): StaffEvent = StaffEvent(
        id = id ?: UUID.randomUUID().toString(),
        name = associateName ?: "",
        role = jobOrderName ?: "",
        date = startDate ?: "",
        type = CelebrationType.WORK_ANNIVERSARY,
        clientName = clientName ?: "",
        profilePicUrl = profilePicUrl ?: ""
    )
}
