package com.lordazo.features.chat.data.remote.model

import com.lordazo.features.chat.domain.model.UnreadChatMessages
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** ChatApi.getUnreadChatMessages's reply: the count of unread messages over all rooms. */
@JsonClass(generateAdapter = true)
data class UnreadChatMessagesResponse(
    @Json(name = "totalUnreadMessage") val totalUnreadMessage: Int?
) {
    /**
     * A missing count reads as 0.
     */
    fun toUnreadChatMessages(): UnreadChatMessages =
        UnreadChatMessages(totalUnreadMessage = totalUnreadMessage ?: 0)
}
