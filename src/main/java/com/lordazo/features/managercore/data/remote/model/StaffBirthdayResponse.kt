/*
 * Holds one staff birthday record decoded from JSON and turns it into a StaffEvent tagged
 * BIRTHDAY.
 */
package com.lordazo.features.managercore.data.remote.model

import app.types.CelebrationType
import com.lordazo.features.managercore.domain.model.StaffEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class StaffBirthdayResponse(
    @Json(name = "_id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "jobOrderName") val jobOrderName: String?,
    @Json(name = "dateOfBirth") val dateOfBirth: String?,
    @Json(name = "clientName") val clientName: String?,
    @Json(name = "profilePicUrl") val profilePicUrl: String?
) {
    /**
     * jobOrderName becomes the role and dateOfBirth the date, passed on unparsed. A null id is
     * replaced by a random UUID that differs on every call, and other nulls are replaced by empty
     * strings.
     */
    fun toStaffEvent(): StaffEvent = StaffEvent(
        id = id ?: UUID.randomUUID().toString(),
        name = name ?: "",
        role = jobOrderName ?: "",
        date = dateOfBirth ?: "",
        type = CelebrationType.BIRTHDAY,
        clientName = clientName ?: "",
        profilePicUrl = profilePicUrl ?: ""
    )
}
