/*
 * Reads and writes a room entity's hasFetchedRemoteData flag through a stateless object with get
 * and set.
 */
package com.lordazo.features.chat.data.local.model

internal object ChatRoomEntityCompanionFieldHasFetchedRemoteData {
    fun get(entity: ChatRoomEntity): Boolean = entity.hasFetchedRemoteData

    fun set(entity: ChatRoomEntity, value: Boolean) {
        entity.hasFetchedRemoteData = value
    }
}
