/*
 * Reads or writes the isGroup flag of one DetailEntity, with no other fields touched.
 */
package com.lordazo.features.chat.data.local.model

internal object ChatRoomEntityDetailEntityCompanionFieldIsGroup {
    fun get(entity: ChatRoomEntity.DetailEntity): Boolean = entity.isGroup

    fun set(entity: ChatRoomEntity.DetailEntity, value: Boolean) {
        entity.isGroup = value
    }
}
