/*
 * Reads or overwrites a room entity's lastUpdateDate string, with no parsing or format check.
 */
package com.lordazo.features.chat.data.local.model

internal object ChatRoomEntityCompanionFieldLastUpdateDate {
    fun get(entity: ChatRoomEntity): String = entity.lastUpdateDate

    fun set(entity: ChatRoomEntity, value: String) {
        entity.lastUpdateDate = value
    }
}
