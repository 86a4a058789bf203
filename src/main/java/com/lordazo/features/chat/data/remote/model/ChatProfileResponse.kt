/*
 * Holds the chat profile fields as the server sends them, each of which may be null, and maps them
 * to the domain ChatProfile. Mapping replaces every null with an empty string.
 */
package com.lordazo.features.chat.data.remote.model

import com.lordazo.features.chat.domain.model.ChatNameFormat
import com.lordazo.features.chat.domain.model.ChatProfile
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatProfileResponse(
    @Json(name = "profilePicUrl") val profilePicUrl: String?,
    @Json(name = "associateName") val associateName: String?,
    @Json(name = "jobOrderName") val jobOrderName: String?,
    @Json(name = "chatNameFormat") val chatNameFormat: String? ,
    @Json(name = "shortenedName") val shortenedName : String?,
    @Json(name = "chatName") val chatName : String?
) {
    /**
     * allowEdit is true only when chatNameFormat equals ChatNameFormat.DEFINED_USER.value,
     * ignoring case; a null format is compared as an empty string.
     */
    fun toChatProfile(): ChatProfile {
        return ChatProfile(
            profilePicUrl = profilePicUrl.orEmpty(),
            associateName = associateName.orEmpty(),
            jobOrderName = jobOrderName.orEmpty(),
            chatNameFormat = chatNameFormat.orEmpty(),
            shortenedName = shortenedName.orEmpty(),
            chatName = chatName.orEmpty(),
            allowEdit = (chatNameFormat.orEmpty()).equals(
                ChatNameFormat.DEFINED_USER.value,true)
        )
    }
}
