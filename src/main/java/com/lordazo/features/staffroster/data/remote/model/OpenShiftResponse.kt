/*
 * Holds one open shift as read from JSON, with every field nullable, and turns it into the domain
 * OpenShift. The @Json names map wire keys onto properties; three are renamed (jobSiteName,
 * jobSiteAddress, roleName). toOpenShift is the only place where absent values get defaults.
 */
package com.lordazo.features.staffroster.data.remote.model

import com.lordazo.features.staffroster.domain.model.OpenShift
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * Every property is nullable, so a key that is missing or null leaves its property null instead of
 * failing the parse.
 */
@JsonClass(generateAdapter = true)
data class OpenShiftResponse(
    @Json(name = "shiftPatternId") val shiftPatternId: String?,
    @Json(name = "pooledShiftDayId") val pooledShiftDayId: String?,
    @Json(name = "shiftDayId") val shiftDayId: String?,
    @Json(name = "assignmentId") val assignmentId: String?,
    @Json(name = "date") val date: String?,
    @Json(name = "jobSiteName") val siteName: String?,
    @Json(name = "jobSiteAddress") val siteAddress: String?,
    @Json(name = "shiftPatternName") val shiftPatternName: String?,
    @Json(name = "roleName") val role: String?,
    @Json(name = "shiftTime") val shiftTime: String?,
    @Json(name = "shiftNotes") val shiftNotes: String?,
    @Json(name = "shiftPatternStartTime") val shiftPatternStartTime: String?,
    @Json(name = "shiftPatternEndTime") val shiftPatternEndTime: String?,
    @Json(name = "timezone") val timezone: String?,
    @Json(name = "country") val country: String?,
    @Json(name = "shiftRemarks") val shiftRemarks: String?
) {
    /**
     * Arguments are passed by position, so their order must match the OpenShift constructor. Each
     * null becomes an empty string. The random assignment id is drawn on every call, so converting
     * the same response twice gives two different ids.
     */
    fun toOpenShift(): OpenShift {
        return OpenShift(
            shiftPatternId ?: "",
            pooledShiftDayId ?: "",
            shiftDayId ?: "",
            // A missing assignment id gets a random one
            assignmentId ?: UUID.randomUUID().toString(),
            date ?: "",
            siteName ?: "",
            siteAddress ?: "",
            shiftPatternName ?: "",
            role ?: "",
            shiftTime ?: "",
            shiftNotes ?: "",
            shiftPatternStartTime ?: "",
            shiftPatternEndTime ?: "",
            timezone ?: "",
            country ?: "",
            shiftRemarks ?: ""
        )
    }
}
