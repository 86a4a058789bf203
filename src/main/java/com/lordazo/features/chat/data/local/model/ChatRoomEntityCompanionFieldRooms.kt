/*
 * Reads or replaces the RealmList of DetailEntity rooms held by a ChatRoomEntity; set hands the
 * given list to the property setter.
 */
package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.types.RealmList

internal object ChatRoomEntityCompanionFieldRooms {
    fun get(entity: ChatRoomEntity): RealmList<ChatRoomEntity.DetailEntity> = entity.rooms

    fun set(entity: ChatRoomEntity, value: RealmList<ChatRoomEntity.DetailEntity>) {
        entity.rooms = value
    }
}
