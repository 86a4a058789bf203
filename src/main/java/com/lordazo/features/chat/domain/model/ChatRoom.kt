/*
 * Parcelable domain model for a list of chat rooms, each holding its members, last-message summary
 * and group settings. It maps rooms and members to Realm entities for local storage, and maps
 * members to request, contact and profile models. Detail looks up members by id, checks admin
 * rights against its own groupAdmins list and picks a display format for the last-modified time.
 * Member chooses its display name from its chatNameFormat.
 */
package com.lordazo.features.chat.domain.model

import android.os.Parcelable
import com.lordazo.features.chat.data.local.model.ChatRoomEntity.DetailEntity
import app.ui.dialog.DateTimeUtils
import io.realm.kotlin.ext.realmListOf
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

/**
 * All three properties are var, so the list can be swapped in place instead of copying the whole
 * object.
 */
@Parcelize
data class ChatRoom(
    var rooms: List<Detail>,
    var lastUpdateDate: String = "",
    var hasFetchedRemoteData: Boolean = false,
) : Parcelable {

    @Parcelize
    data class Detail(
        val id: String,
        val isMultiParticipants: Boolean,
        var members: List<Member>,
        val lastMessage: String,
        val unreadMessages: Int,
        val lastModifiedTime: String,
        val groupName: String,
        var groupAdmins: List<String>,
        val groupProfilePicUrl: String,
        val isGroup: Boolean,
        val autoAddNewJoiner: Boolean,
        val autoRemoveDeactivated: Boolean,
    ) : Parcelable {
        @Parcelize
        data class Member(
            val associateId: String,
            var associateName: String,
            val profilePicUrl: String,
            val chatNameFormat: String,
            val chatName: String,
            val shortenedName: String,
            val jobOrderName: String,
            val allowFendaZa: Boolean,
            val chatRoomId: String,
            var isAdmin: Boolean = false,
            var isSelected: Boolean = false,
        ) : Parcelable {
            /**
             * isAdmin and isSelected are not carried over, and the last argument is always passed
             * as false.
             */
            fun toChatProfile(): ChatProfile {
                return ChatProfile(
                    profilePicUrl = profilePicUrl,
                    associateName = associateName,
                    jobOrderName = jobOrderName,
                    chatNameFormat = chatNameFormat,
                    shortenedName = shortenedName,
                    chatName = chatName,
                    false
                )
            }

            /**
             * isAdmin and isSelected are dropped, so this mapping does not store them.
             */
            fun toMemberEntity(): DetailEntity.MemberEntity {
                return DetailEntity.MemberEntity(
                    associateId = associateId,
                    associateName = associateName,
                    profilePicUrl = profilePicUrl,
                    chatNameFormat = chatNameFormat,
                    chatName = chatName,
                    shortenedName = shortenedName,
                    jobOrderName = jobOrderName,
                    allowFendaZa = allowFendaZa,
                    chatRoomId = chatRoomId,
                )
            }

            /**
             * associateId becomes id and associateName becomes name; isAdmin is kept but
             * isSelected is dropped.
             */
            fun toContactMember(): ChatContact.Detail {
                return ChatContact.Detail(
                    id = associateId,
                    name = associateName,
                    jobOrderName = jobOrderName,
                    profilePicUrl = profilePicUrl,
                    chatNameFormat = chatNameFormat,
                    chatName = chatName,
                    shortenedName = shortenedName,
                    chatRoomId = chatRoomId,
                    allowFendaZa = allowFendaZa,
                    isAdmin = isAdmin,
                )
            }

            /**
             * Only the id and the current associateName are sent.
             */
            fun toMemberRequest(): ChatRoomRequest.MemberRequest {
                return ChatRoomRequest.MemberRequest(associateId = associateId, associateName = associateName)
            }

            /**
             * Both sides are lowercased, so the format matches regardless of case; any format
             * other than the two named ones falls back to associateName.
             */
            val chatContactName: String
                get() = when {
                    chatNameFormat.lowercase() == ChatNameFormat.DEFINED_USER.value.lowercase() -> chatName
                    chatNameFormat.lowercase() == ChatNameFormat.SHORTENED_NAME.value.lowercase() -> shortenedName
                    else -> associateName
                }
        }

        /**
         * Returns the first member with a matching id, or null when none matches.
         */
        fun getMember(userId: String): Member? {
            return members.find { it.associateId == userId }
        }

        /**
         * Keeps member order; if currentUserId is not a member, every member is returned.
         */
        fun getOtherParticipants(currentUserId: String): List<Member> {
            return members.filter { it.associateId != currentUserId }
        }

        /**
         * Admin status is read from groupAdmins, not from Member.isAdmin, so the two can disagree.
         */
        fun currentUserIsAdmin(currentUserId: String): Boolean {
            return groupAdmins.contains(currentUserId)
        }

        // Messages from before today show their date, today's show the given time format.
        fun getFormattedLastModifiedTime(
            timeFormat: String,
        ): String? {
            // LocalDate.now() uses the device's default time zone.
            val now = LocalDate.now()
            val lastModified = DateTimeUtils.parseLocalDateTime(lastModifiedTime).toLocalDate()
            val formatPattern =
                if (lastModified >= now) {
                    timeFormat
                } else {
                    "dd/MM/yyyy"
                }
            // The pattern chosen above is applied to the original lastModifiedTime string, which
            // is parsed again here.
            return DateTimeUtils.formatIsoDateTimeOrDefault(
                dateTime = lastModifiedTime,
                pattern = formatPattern,
            )
        }

        fun isDraft(): Boolean {
            return lastMessage.isEmpty()
        }

        /**
         * New Realm lists are filled from members and groupAdmins, so the entity does not hold the
         * domain lists themselves.
         */
        fun toDetailEntity(): DetailEntity {
            return DetailEntity(
                id = id,
                isMultiParticipants = isMultiParticipants,
                members = realmListOf<DetailEntity.MemberEntity>().apply { addAll(members.map { it.toMemberEntity() }) },
                lastMessage = lastMessage,
                unreadMessages = unreadMessages,
                lastModifiedTime = lastModifiedTime,
                groupName = groupName,
                groupAdmins = realmListOf<String>().apply { addAll(groupAdmins) },
                groupProfilePicUrl = groupProfilePicUrl,
                isGroup = isGroup,
                autoAddNewJoiner = autoAddNewJoiner,
                autoRemoveDeactivated = autoRemoveDeactivated,
            )
        }
    }
}
