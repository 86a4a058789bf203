/*
 * Holds one notification as parsed from JSON, with every field nullable, and converts it to the
 * non-null domain model.
 */
package com.lordazo.features.notifications.data.remote.model

import com.lordazo.features.notifications.domain.model.Notification
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationResponse(
    @Json(name = "_id")
    val id: String?,
    @Json(name = "linkToModuleId")
    val linkToModuleId: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "details")
    val details: String?,
    @Json(name = "role")
    val role: String?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "linkToModule")
    val moduleType: String?,
    @Json(name = "createdTime")
    val createdTime: String?,
    @Json(name = "dates")
    val dates: String?
) {
    /**
     * Fills absent fields with defaults: empty text, status Unread, and a fresh random UUID for a
     * missing _id. Converting the same id-less response twice therefore yields two different ids.
     * The JSON key linkToModule lands in moduleType.
     */
    fun toNotification(): Notification {
        return Notification(
            id = id ?: java.util.UUID.randomUUID().toString(),
            linkToModuleId = linkToModuleId ?: "",
            title = title ?: "",
            details = details ?: "",
            role = role ?: "",
            status = status ?: "Unread",
            moduleType = moduleType ?: "",
            createdTime = createdTime ?: "",
            dates = dates ?: ""
        )
    }
}
