/*
 * Holds one reminder as parsed from JSON, with all fields nullable, and converts it to the domain
 * Reminder. toReminder replaces a missing id with ViewHelpers.generateUuid's result and every
 * other missing string with an empty one.
 */
package com.lordazo.features.staffhome.data.remote.model

import com.lordazo.features.staffhome.domain.model.Reminder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.leave.ui.ViewHelpers

@JsonClass(generateAdapter = true)
data class ReminderResponse(
    @Json(name = "_id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "body") val body: String?,
    @Json(name = "linkToModule") val linkToModule: String?,
    @Json(name = "linkToModuleId") val linkToModuleId: String?
) {
    fun toReminder() = Reminder(
        id = id ?: ViewHelpers.generateUuid("toString(...)"),
        title = title ?: "",
        body = body ?: "",
        linkToModule = linkToModule ?: "",
        linkToModuleId = linkToModuleId ?: ""
    )
}
