package com.lordazo.features.chat.data.remote.model

import com.lordazo.features.chat.domain.model.ChatUserDefinedProfile
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** ChatApi.putChatProfile's and putChatManagerProfile's reply: the chat name the user set. */
@JsonClass(generateAdapter = true)
data class ChatUserDefinedProfileResponse(
    @Json(name = "chatName") val chatName: String?
) {
    /**
     * A missing name reads as empty.
     */
    fun toChatUserDefinedProfile(): ChatUserDefinedProfile =
        ChatUserDefinedProfile(chatName = chatName.orEmpty())
}
