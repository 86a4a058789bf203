/*
 * Holds the chat message list as parsed from JSON and maps it into either the domain Chat model or
 * the Realm ChatEntity model. Every parsed field is nullable, so each mapper fills in a default:
 * an empty string for text, false for isEvent, an empty list for lists, and a fresh random UUID
 * for a missing id, createdById or associateId. Because those UUIDs are drawn on every call,
 * mapping the same response twice gives different ids wherever the JSON left them out.
 */
package com.lordazo.features.chat.data.remote.model

import com.lordazo.features.chat.data.local.model.ChatEntity
import com.lordazo.features.chat.domain.model.Chat
import io.realm.kotlin.ext.realmListOf
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

/**
 * A null or absent chatMessageList is kept as null here and turned into an empty list only when
 * mapped.
 */
@JsonClass(generateAdapter = true)
data class ChatResponse(
    @param:Json(name = "chatMessageList")
    val chatMessageList: List<DetailResponse>?,
) {
    /**
     * Each element goes through toDetail, so the defaults for a missing field are decided there
     * and not here.
     */
    fun toChat() = Chat(
        chats = chatMessageList?.map { it.toDetail() }.orEmpty(),
    )
    /**
     * The JSON key for chatNameFormat has a capital F, and the key has to match exactly for the
     * value to be read.
     */
    @JsonClass(generateAdapter = true)
    data class DetailResponse(
        @param:Json(name = "id")
        val id: String?,
        @param:Json(name = "status")
        val status: String?,
        @param:Json(name = "message")
        val message: String?,
        @param:Json(name = "created_by_name")
        val createdByName: String?,
        @param:Json(name = "created_by_id")
        val createdById: String?,
        @param:Json(name = "last_modified_time")
        val lastModifiedTime: String?,
        @param:Json(name = "chat_name_Format")
        val chatNameFormat: String?,
        @param:Json(name = "chat_name")
        val chatName: String?,
        @param:Json(name = "shortened_name")
        val shortenedName: String?,
        @param:Json(name = "read_by")
        val readBy: List<ReadByResponse>?,
        @param:Json(name = "is_event")
        val isEvent: Boolean?,
        @param:Json(name = "access")
        val access: List<String>?,
    ) {
        // For example, {"message":"hi"} gives status "", isEvent false, empty readBy and access
        // lists, and a new random UUID for both id and createdById.
        fun toDetail() = Chat.Detail(
            id = id ?: UUID.randomUUID().toString(),
            status = status.orEmpty(),
            message = message.orEmpty(),
            createdByName = createdByName.orEmpty(),
            createdById = createdById ?: UUID.randomUUID().toString(),
            lastModifiedTime = lastModifiedTime.orEmpty(),
            chatNameFormat = chatNameFormat.orEmpty(),
            chatName = chatName.orEmpty(),
            shortenedName = shortenedName.orEmpty(),
            readBy = readBy?.map { it.toReadBy() }.orEmpty(),
            isEvent = isEvent ?: false,
            access = access.orEmpty(),
        )
        // Uses the same defaults as toDetail. readBy and access are copied into new Realm
        // lists, which are empty when the source list is null.
        fun toDetailEntity() = ChatEntity.DetailEntity(
            id = this@DetailResponse.id ?: UUID.randomUUID().toString(),
            status = status.orEmpty(),
            message = message.orEmpty(),
            createdByName = createdByName.orEmpty(),
            createdById = createdById ?: UUID.randomUUID().toString(),
            lastModifiedTime = lastModifiedTime.orEmpty(),
            chatNameFormat = chatNameFormat.orEmpty(),
            chatName = chatName.orEmpty(),
            shortenedName = shortenedName.orEmpty(),
            readBy = realmListOf<ChatEntity.DetailEntity.ReadByEntity>().apply {
                // Inside apply the receiver is the Realm list, so the qualifier ties readBy to
                // this response rather than to anything on that receiver.
                addAll(this@DetailResponse.readBy?.map { it.toReadByEntity() }.orEmpty())
            },
            isEvent = isEvent ?: false,
            access = realmListOf<String>().apply { addAll(this@DetailResponse.access.orEmpty()) }
        )
        // Each entry records one associate in the read_by list, with the same three nullable
        // fields on both mapping paths.
        @JsonClass(generateAdapter = true)
        data class ReadByResponse(
            @param:Json(name = "associateId")
            val associateId: String?,
            @param:Json(name = "associateName")
            val associateName: String?,
            @param:Json(name = "profilePicUrl")
            val profilePicUrl: String?,
        ) {
            // A missing associateId gets a random UUID, so two entries that both lack one still
            // get distinct ids.
            fun toReadBy() = Chat.Detail.ReadBy(
                associateId = associateId ?: UUID.randomUUID().toString(),
                associateName = associateName.orEmpty(),
                profilePicUrl = profilePicUrl.orEmpty(),
            )
            // Uses the same defaults as toReadBy, but builds the Realm entity that toDetailEntity
            // adds to its readBy list.
            fun toReadByEntity() = ChatEntity.DetailEntity.ReadByEntity(
                associateId = associateId ?: UUID.randomUUID().toString(),
                associateName = associateName.orEmpty(),
                profilePicUrl = profilePicUrl.orEmpty()
            )
        }
    }
}
