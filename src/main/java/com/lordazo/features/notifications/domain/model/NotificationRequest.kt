package com.lordazo.features.notifications.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of the notification calls: the id alone to delete one, the id and status to mark one,
 * the status alone to mark all.
 */
@JsonClass(generateAdapter = true)
data class NotificationRequest(
    @Json(name = "_id")
    val id: String? = null,
    @Json(name = "status")
    val status: String? = null
)
