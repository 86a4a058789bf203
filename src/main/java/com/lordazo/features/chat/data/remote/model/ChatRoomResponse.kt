/*
 * Models the chat room list JSON as Moshi-parsed classes whose fields are all nullable, and
 * converts them into domain ChatRoom objects or Realm-backed ChatRoomEntity objects. Conversion
 * runs top-down: toChatRoom maps each DetailResponse through toDetail, which maps each
 * MemberResponse through toMember, and toDetailEntity with toMemberEntity follows the same shape
 * for local storage. Absent values are replaced: strings become empty, booleans false, counts 0,
 * lists empty, and a missing id becomes a fresh random UUID. That UUID is generated on each call,
 * so converting the same id-less response twice yields two different ids.
 */
package com.lordazo.features.chat.data.remote.model

import com.lordazo.features.chat.data.local.model.ChatRoomEntity
import com.lordazo.features.chat.domain.model.ChatRoom
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.realm.kotlin.ext.realmListOf
import java.util.UUID

/**
 * Moshi generates this adapter at compile time, and a null or missing chatRoomList still parses.
 */
@JsonClass(generateAdapter = true)
data class ChatRoomResponse(
    @Json(name = "chatRoomList")
    val chatRoomList: List<DetailResponse>?,
) {

    /**
     * One room as the server sends it; nullable fields let partial JSON parse, and defaults are
     * applied only at conversion.
     */
    @JsonClass(generateAdapter = true)
    data class DetailResponse(
        @Json(name = "_id")
        val id: String?,
        @Json(name = "isMultiParticipants")
        val isMultiParticipants: Boolean?,
        @Json(name = "members")
        val members: List<MemberResponse>?,
        @Json(name = "lastMessage")
        val lastMessage: String?,
        @Json(name = "unreadMessages")
        val unreadMessages: Int?,
        @Json(name = "lastModifiedTime")
        val lastModifiedTime: String?,
        @Json(name = "groupName")
        val groupName: String?,
        @Json(name = "groupAdmins")
        val groupAdmins: List<String>?,
        @Json(name = "groupProfilePicUrl")
        val groupProfilePicUrl: String?,
        @Json(name = "isGroup")
        val isGroup: Boolean?,
        @Json(name = "autoAddNewJoiner")
        val autoAddNewJoiner: Boolean?,
        @Json(name = "autoRemoveDeactivated")
        val autoRemoveDeactivated: Boolean?,
    ) {
        @JsonClass(generateAdapter = true)
        data class MemberResponse(
            @Json(name = "associateId")
            val associateId: String?,
            @Json(name = "associateName")
            val associateName: String?,
            @Json(name = "profilePicUrl")
            val profilePicUrl: String?,
            @Json(name = "chatNameFormat")
            val chatNameFormat: String?,
            @Json(name = "chatName")
            val chatName: String?,
            @Json(name = "shortenedName")
            val shortenedName: String?,
            @Json(name = "jobOrderName")
            val jobOrderName: String?,
            @Json(name = "allowFendaZa")
            val allowFendaZa: Boolean?,
            @Json(name = "chatRoomId")
            val chatRoomId: String?,
        ) {
            /**
             * For example, a JSON member with only associateName "A" becomes a member with a new
             * random UUID as associateId, name "A", allowFendaZa false and every other string
             * empty.
             */
            fun toMember(): ChatRoom.Detail.Member {
                return ChatRoom.Detail.Member(
                    associateId = associateId ?: UUID.randomUUID().toString(),
                    associateName = associateName ?: "",
                    profilePicUrl = profilePicUrl ?: "",
                    chatNameFormat = chatNameFormat ?: "",
                    chatName = chatName ?: "",
                    shortenedName = shortenedName ?: "",
                    jobOrderName = jobOrderName ?: "",
                    allowFendaZa = allowFendaZa ?: false,
                    chatRoomId = chatRoomId ?: "",
                )
            }

            /**
             * Uses the same defaults as toMember but builds the Realm entity, so the two must
             * change together; each call draws its own UUID for a missing associateId.
             */
            fun toMemberEntity(): ChatRoomEntity.DetailEntity.MemberEntity {
                return ChatRoomEntity.DetailEntity.MemberEntity(
                    associateId = associateId ?: UUID.randomUUID().toString(),
                    associateName = associateName ?: "",
                    profilePicUrl = profilePicUrl ?: "",
                    chatNameFormat = chatNameFormat ?: "",
                    chatName = chatName ?: "",
                    shortenedName = shortenedName ?: "",
                    jobOrderName = jobOrderName ?: "",
                    allowFendaZa = allowFendaZa ?: false,
                    chatRoomId = chatRoomId ?: "",
                )
            }
        }

        /**
         * A null members list gives an empty list rather than null, and each present member goes
         * through toMember.
         */
        fun toDetail(): ChatRoom.Detail {
            return ChatRoom.Detail(
                id = id ?: UUID.randomUUID().toString(),
                isMultiParticipants = isMultiParticipants ?: false,
                members = members?.map { it.toMember() } ?: emptyList(),
                lastMessage = lastMessage ?: "",
                unreadMessages = unreadMessages ?: 0,
                lastModifiedTime = lastModifiedTime ?: "",
                groupName = groupName ?: "",
                groupAdmins = groupAdmins ?: emptyList(),
                groupProfilePicUrl = groupProfilePicUrl ?: "",
                isGroup = isGroup ?: false,
                autoAddNewJoiner = autoAddNewJoiner ?: false,
                autoRemoveDeactivated = autoRemoveDeactivated ?: false,
            )
        }

        /**
         * Realm entity counterpart of toDetail with identical defaults.
         */
        fun toDetailEntity(): ChatRoomEntity.DetailEntity {
            return ChatRoomEntity.DetailEntity(
                id = id ?: UUID.randomUUID().toString(),
                isMultiParticipants = isMultiParticipants ?: false,
                members = realmListOf<ChatRoomEntity.DetailEntity.MemberEntity>().apply {
                    // Realm entity fields take a RealmList, so mapped members are copied into a
                    // new one; a null members list leaves it empty.
                    addAll(members?.map { it.toMemberEntity() } ?: emptyList())
                },
                lastMessage = lastMessage ?: "",
                unreadMessages = unreadMessages ?: 0,
                lastModifiedTime = lastModifiedTime ?: "",
                groupName = groupName ?: "",
                groupAdmins = realmListOf<String>().apply {
                    // Admin ids are copied as-is, with no check that they appear among members.
                    addAll(groupAdmins ?: emptyList())
                },
                groupProfilePicUrl = groupProfilePicUrl ?: "",
                isGroup = isGroup ?: false,
                autoAddNewJoiner = autoAddNewJoiner ?: false,
                autoRemoveDeactivated = autoRemoveDeactivated ?: false,
            )
        }
    }

    /**
     * A null chatRoomList yields a ChatRoom with zero rooms, and room order follows the JSON
     * array.
     */
    fun toChatRoom(): ChatRoom {
        return ChatRoom(
            rooms = chatRoomList?.map { it.toDetail() } ?: emptyList(),
        )
    }
}
