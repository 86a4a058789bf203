/*
 * Reads or overwrites the chatNameFormat string of a single MemberEntity; its content is not
 * interpreted here.
 */
package com.lordazo.features.chat.data.local.model

internal object ChatRoomEntityDetailEntityMemberEntityCompanionFieldChatNameFormat {
    fun get(entity: ChatRoomEntity.DetailEntity.MemberEntity): String = entity.chatNameFormat

    fun set(entity: ChatRoomEntity.DetailEntity.MemberEntity, value: String) {
        entity.chatNameFormat = value
    }
}
