/*
 * Stateless get and set for the autoAddNewJoiner flag on one DetailEntity, applied straight to the
 * property.
 */
package com.lordazo.features.chat.data.local.model

internal object ChatRoomEntityDetailEntityCompanionFieldAutoAddNewJoiner {
    fun get(entity: ChatRoomEntity.DetailEntity): Boolean = entity.autoAddNewJoiner

    fun set(entity: ChatRoomEntity.DetailEntity, value: Boolean) {
        entity.autoAddNewJoiner = value
    }
}
