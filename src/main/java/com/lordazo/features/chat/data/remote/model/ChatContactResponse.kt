/*
 * Holds the Moshi-parsed contacts reply and maps it into domain and Realm models. Every nullable
 * field gets a default during mapping: empty strings for text, false for booleans, an empty list
 * for a missing associateList, and a random UUID for a missing id.
 */
package com.lordazo.features.chat.data.remote.model

import com.lordazo.features.chat.data.local.model.ChatContactEntity
import com.lordazo.features.chat.domain.model.ChatContact
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * Moshi generates the adapter at build time, and the Json names map server keys such as _id to
 * Kotlin properties.
 */
@JsonClass(generateAdapter = true)
data class ChatContactResponse(
    @Json(name = "associateList") val associateList: List<DetailResponse>?,
    @Json(name = "chatGroupAccess") val chatGroupAccess: Boolean?,
) {
    @JsonClass(generateAdapter = true)
    data class DetailResponse(
        @Json(name = "_id") val id: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "jobOrderName") val jobOrderName: String?,
        @Json(name = "profilePicUrl") val profilePicUrl: String?,
        @Json(name = "chatNameFormat") val chatNameFormat: String?,
        @Json(name = "chatName") val chatName: String?,
        @Json(name = "shortenedName") val shortenedName: String?,
        @Json(name = "chatRoomId") val chatRoomId: String?,
        @Json(name = "allowFendaZa") val allowFendaZa: Boolean?,
    ) {
        /**
         * Each call generates a new random UUID when id is null, so toDetail and toDetailEntity on
         * the same response give different ids.
         */
        fun toDetail(): ChatContact.Detail = ChatContact.Detail(
            id = id ?: UUID.randomUUID().toString(),
            name = name.orEmpty(),
            jobOrderName = jobOrderName.orEmpty(),
            profilePicUrl = profilePicUrl.orEmpty(),
            chatNameFormat = chatNameFormat.orEmpty(),
            chatName = chatName.orEmpty(),
            shortenedName = shortenedName.orEmpty(),
            chatRoomId = chatRoomId.orEmpty(),
            allowFendaZa = allowFendaZa ?: false,
        )

        /**
         * Applies the same defaults as toDetail: empty strings, and false for allowFendaZa.
         */
        fun toDetailEntity(): ChatContactEntity.DetailEntity =
            ChatContactEntity.DetailEntity(
                id = id ?: UUID.randomUUID().toString(),
                name = name.orEmpty(),
                jobOrderName = jobOrderName.orEmpty(),
                profilePicUrl = profilePicUrl.orEmpty(),
                chatNameFormat = chatNameFormat.orEmpty(),
                chatName = chatName.orEmpty(),
                shortenedName = shortenedName.orEmpty(),
                chatRoomId = chatRoomId.orEmpty(),
                allowFendaZa = allowFendaZa ?: false,
            )
    }

    /**
     * For example, a reply with null associateList and null chatGroupAccess becomes
     * ChatContact(contacts = empty list, chatGroupAccess = false).
     */
    fun toChatContact() =
        ChatContact(
            contacts = associateList?.map{ it.toDetail() } ?: emptyList(),
            chatGroupAccess = chatGroupAccess ?: false
        )
}
