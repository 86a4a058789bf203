/*
 * Reads or overwrites the profilePicUrl string of a single MemberEntity; the value is not checked
 * as a URL.
 */
package com.lordazo.features.chat.data.local.model

internal object ChatRoomEntityDetailEntityMemberEntityCompanionFieldProfilePicUrl {
    fun get(entity: ChatRoomEntity.DetailEntity.MemberEntity): String = entity.profilePicUrl

    fun set(entity: ChatRoomEntity.DetailEntity.MemberEntity, value: String) {
        entity.profilePicUrl = value
    }
}
