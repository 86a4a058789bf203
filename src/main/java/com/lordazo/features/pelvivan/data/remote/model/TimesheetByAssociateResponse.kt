/*
 * Holds one associate's decoded timesheet group and maps it to the domain TimesheetByAssociate.
 * The JSON key associateId fills id, and profilePicUrl fills profilePictureUrl. Every other
 * property reads the key with its own name.
 */
package com.lordazo.features.pelvivan.data.remote.model

import com.lordazo.features.core.data.remote.model.TimesheetResponse
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class TimesheetByAssociateResponse(
    @Json(name = "associateId") val id: String?,
    @Json(name = "associateName") val associateName: String?,
    @Json(name = "timesheets") val timesheets: List<TimesheetResponse>?,
    @Json(name = "month") val month: String?,
    @Json(name = "dates") val dates: String?,
    @Json(name = "role") val role: String?,
    @Json(name = "lastSubmittedTime") val lastSubmittedTime: String?,
    @Json(name = "profilePicUrl") val profilePictureUrl: String?
) {
    /**
     * A null id becomes a new random UUID, so the same response mapped twice yields two different
     * ids. Each nested TimesheetResponse goes through toTimesheet, a null list gives an empty one,
     * and every other null string becomes empty.
     */
    fun toPelviVan(): TimesheetByAssociate {
        return TimesheetByAssociate(
            id = id ?: UUID.randomUUID().toString(),
            associateName = associateName.orEmpty(),
            timesheets = timesheets?.map { it.toTimesheet() }.orEmpty(),
            month = month.orEmpty(),
            dates = dates.orEmpty(),
            role = role.orEmpty(),
            lastSubmittedTime = lastSubmittedTime.orEmpty(),
            profilePictureUrl = profilePictureUrl.orEmpty()
        )
    }
}
