/*
 * Stateless get and set pair for a room entity's id string property.
 */
package com.lordazo.features.chat.data.local.model

internal object ChatRoomEntityCompanionFieldId {
    fun get(entity: ChatRoomEntity): String = entity.id

    fun set(entity: ChatRoomEntity, value: String) {
        entity.id = value
    }
}
