/*
 * Reads or overwrites the associateId string of a single MemberEntity inside a DetailEntity, with
 * no validation.
 */
package com.lordazo.features.chat.data.local.model

internal object ChatRoomEntityDetailEntityMemberEntityCompanionFieldAssociateId {
    fun get(entity: ChatRoomEntity.DetailEntity.MemberEntity): String = entity.associateId

    fun set(entity: ChatRoomEntity.DetailEntity.MemberEntity, value: String) {
        entity.associateId = value
    }
}
