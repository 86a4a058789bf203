/*
 * Holds one announcement as parsed from JSON, with every field nullable, and converts it into the
 * domain Announcement. The @Json names map server keys onto properties. toAnnouncement then fills
 * each missing value with a default.
 */
package com.lordazo.features.staffhome.data.remote.model

import com.lordazo.features.core.data.remote.model.AttachmentResponse
import com.lordazo.features.staffhome.domain.model.Announcement
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.leave.ui.ViewHelpers

@JsonClass(generateAdapter = true)
data class AnnouncementResponse(
    @Json(name = "_id") val id: String?,
    @Json(name = "category") val category: String?,
    @Json(name = "allowScreenshots") val allowScreenshots: Boolean?,
    @Json(name = "userAcknowledgementActive") val isUserAcknowledgementActive: Boolean?,
    @Json(name = "userAcknowledgement") val isUserAcknowledged: Boolean?,
    @Json(name = "userAcknowledgementTime") val userAcknowledgedTime: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "status") val isRead: String?,
    @Json(name = "publishedBy") val author: String?,
    @Json(name = "publishDate") val date: String?,
    @Json(name = "attachments") val attachments: List<AttachmentResponse>?
) {
    /**
     * A missing id is replaced by ViewHelpers.generateUuid's result. allowScreenshots defaults to
     * true, while the other flags default to false. author falls back to "View Announcement",
     * other strings fall back to empty, and a null attachments list becomes an empty list;
     * otherwise each item goes through toAttachment.
     */
    fun toAnnouncement() = Announcement(
        id = id ?: ViewHelpers.generateUuid("toString(...)"),
        category = category ?: "",
        allowScreenshots = allowScreenshots ?: true,
        isUserAcknowledgementActive = isUserAcknowledgementActive ?: false,
        isUserAcknowledged = isUserAcknowledged ?: false,
        userAcknowledgedTime = userAcknowledgedTime ?: "",
        title = title ?: "",
        description = description ?: "",
        isRead = isRead ?: "",
        author = author ?: "View Announcement",
        date = date ?: "",
        attachments = attachments?.map { it.toAttachment() } ?: emptyList()
    )
}
