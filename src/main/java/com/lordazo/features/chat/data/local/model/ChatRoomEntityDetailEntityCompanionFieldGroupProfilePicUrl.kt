/*
 * Reads or overwrites a DetailEntity's groupProfilePicUrl string directly; the value is not
 * checked as a URL.
 */
package com.lordazo.features.chat.data.local.model

internal object ChatRoomEntityDetailEntityCompanionFieldGroupProfilePicUrl {
    fun get(entity: ChatRoomEntity.DetailEntity): String = entity.groupProfilePicUrl

    fun set(entity: ChatRoomEntity.DetailEntity, value: String) {
        entity.groupProfilePicUrl = value
    }
}
