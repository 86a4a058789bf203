/*
 * Request for a chat room or group: room and associate ids, a group name and picture, members,
 * admins and two automatic-membership flags, all nullable and defaulting to null.
 */
package com.lordazo.features.chat.domain.model

import com.lordazo.features.core.domain.model.AttachmentRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatRoomRequest(
        var chatRoomId:String?= null,
        var associateIds:String?= null,
        var groupName:String?= null,
        var groupProfilePic: AttachmentRequest?= null,
        var members: List<MemberRequest>?= null,
        var groupAdmins: List<String>?= null,
        var autoAddNewJoiner: Boolean?= null,
        var autoRemoveDeactivated: Boolean?= null
){
        /**
         * Nested member entry pairing an associate id with a display name, both optional.
         */
        @JsonClass(generateAdapter = true)
        data class MemberRequest(
                var associateId: String?= null,
                var associateName: String?= null
        )
}
