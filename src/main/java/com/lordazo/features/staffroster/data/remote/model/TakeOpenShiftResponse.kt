/*
 * Holds one open-shift record as Moshi decodes it, with every field nullable, and maps it to the
 * TakeOpenShift domain model. Several JSON keys differ from the property names, such as _id for
 * id, jobSiteName for siteName and roleName for role. The conversion never passes a null on,
 * because strings fall back to empty and numbers to zero.
 */
package com.lordazo.features.staffroster.data.remote.model

import com.lordazo.features.staffroster.domain.model.TakeOpenShift
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TakeOpenShiftResponse(
    @Json(name = "_id")
    val id: String?,
    @Json(name = "shiftPatternName")
    val shiftPatternName: String?,
    @Json(name = "startHour")
    val startHour: Int?,
    @Json(name = "startMinute")
    val startMinute: Int?,
    @Json(name = "startTimeAmPm")
    val startTimeAmPm: String?,
    @Json(name = "endHour")
    val endHour: Int?,
    @Json(name = "endMinute")
    val endMinute: Int?,
    @Json(name = "endTimeAmPm")
    val endTimeAmPm: String?,
    @Json(name = "jobSiteName")
    val siteName: String?,
    @Json(name = "jobSiteAddress")
    val siteAddress: String?,
    @Json(name = "jobSitePostalCode")
    val sitePostalCode: String?,
    @Json(name = "roleName")
    val role: String?,
    @Json(name = "date")
    val date: String?,
    @Json(name = "status")
    val status: String?
) {
    /**
     * A record with no start fields yields startHour 0, startMinute 0 and an empty startTimeAmPm.
     * These are the same values a shift at 0:00 with an empty marker would produce, so the domain
     * model keeps no trace of which fields were missing.
     */
    fun toTakeOpenShift(): TakeOpenShift {
        return TakeOpenShift(
            id = id.orEmpty(),
            shiftPatternName = shiftPatternName.orEmpty(),
            startHour = startHour ?: 0,
            startMinute = startMinute ?: 0,
            startTimeAmPm = startTimeAmPm.orEmpty(),
            endHour = endHour ?: 0,
            endMinute = endMinute ?: 0,
            endTimeAmPm = endTimeAmPm.orEmpty(),
            siteName = siteName.orEmpty(),
            siteAddress = siteAddress.orEmpty(),
            sitePostalCode = sitePostalCode.orEmpty(),
            role = role.orEmpty(),
            date = date.orEmpty(),
            status = status.orEmpty()
        )
    }
}
