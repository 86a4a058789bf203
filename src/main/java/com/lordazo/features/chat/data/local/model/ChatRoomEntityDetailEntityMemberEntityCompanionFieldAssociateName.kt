/*
 * Reads or overwrites the associateName string of a single MemberEntity inside a DetailEntity,
 * with no validation.
 */
package com.lordazo.features.chat.data.local.model

internal object ChatRoomEntityDetailEntityMemberEntityCompanionFieldAssociateName {
    fun get(entity: ChatRoomEntity.DetailEntity.MemberEntity): String = entity.associateName

    fun set(entity: ChatRoomEntity.DetailEntity.MemberEntity, value: String) {
        entity.associateName = value
    }
}
