/*
 * Reads or overwrites a DetailEntity's lastModifiedTime string directly; the time text is never
 * parsed here.
 */
package com.lordazo.features.chat.data.local.model

internal object ChatRoomEntityDetailEntityCompanionFieldLastModifiedTime {
    fun get(entity: ChatRoomEntity.DetailEntity): String = entity.lastModifiedTime

    fun set(entity: ChatRoomEntity.DetailEntity, value: String) {
        entity.lastModifiedTime = value
    }
}
