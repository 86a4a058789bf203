/*
 * Touches the same id property as ChatRoomEntityCompanionFieldId, through its own get and set.
 */
package com.lordazo.features.chat.data.local.model

internal object ChatRoomEntityCompanionPrimaryKeyId {
    fun get(entity: ChatRoomEntity): String = entity.id

    fun set(entity: ChatRoomEntity, value: String) {
        entity.id = value
    }
}
