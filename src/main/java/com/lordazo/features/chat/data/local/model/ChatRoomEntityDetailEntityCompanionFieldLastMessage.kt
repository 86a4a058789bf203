/*
 * Reads or overwrites a DetailEntity's lastMessage string directly, with no length or empty check.
 */
package com.lordazo.features.chat.data.local.model

internal object ChatRoomEntityDetailEntityCompanionFieldLastMessage {
    fun get(entity: ChatRoomEntity.DetailEntity): String = entity.lastMessage

    fun set(entity: ChatRoomEntity.DetailEntity, value: String) {
        entity.lastMessage = value
    }
}
