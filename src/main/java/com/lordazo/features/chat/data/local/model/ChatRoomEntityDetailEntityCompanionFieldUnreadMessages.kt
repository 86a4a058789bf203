/*
 * Reads or writes a DetailEntity's unreadMessages count; negative values are not rejected here.
 */
package com.lordazo.features.chat.data.local.model

internal object ChatRoomEntityDetailEntityCompanionFieldUnreadMessages {
    fun get(entity: ChatRoomEntity.DetailEntity): Int = entity.unreadMessages

    fun set(entity: ChatRoomEntity.DetailEntity, value: Int) {
        entity.unreadMessages = value
    }
}
