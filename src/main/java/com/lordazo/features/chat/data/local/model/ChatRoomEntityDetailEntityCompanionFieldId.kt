/*
 * Stateless get and set for a DetailEntity's id string, acting on the property directly.
 */
package com.lordazo.features.chat.data.local.model

internal object ChatRoomEntityDetailEntityCompanionFieldId {
    fun get(entity: ChatRoomEntity.DetailEntity): String = entity.id

    fun set(entity: ChatRoomEntity.DetailEntity, value: String) {
        entity.id = value
    }
}
