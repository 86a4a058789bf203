/*
 * Reads or replaces a DetailEntity's groupAdmins RealmList of strings; set hands the given list to
 * the property setter unchanged.
 */
package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.types.RealmList

internal object ChatRoomEntityDetailEntityCompanionFieldGroupAdmins {
    fun get(entity: ChatRoomEntity.DetailEntity): RealmList<String> = entity.groupAdmins

    fun set(entity: ChatRoomEntity.DetailEntity, value: RealmList<String>) {
        entity.groupAdmins = value
    }
}
