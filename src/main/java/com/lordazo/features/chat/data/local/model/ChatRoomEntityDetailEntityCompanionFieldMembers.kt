/*
 * Reads or replaces the RealmList of MemberEntity items in a DetailEntity; set hands the given
 * list to the property setter unchanged.
 */
package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.types.RealmList

internal object ChatRoomEntityDetailEntityCompanionFieldMembers {
    fun get(entity: ChatRoomEntity.DetailEntity): RealmList<ChatRoomEntity.DetailEntity.MemberEntity> = entity.members

    fun set(entity: ChatRoomEntity.DetailEntity, value: RealmList<ChatRoomEntity.DetailEntity.MemberEntity>) {
        entity.members = value
    }
}
