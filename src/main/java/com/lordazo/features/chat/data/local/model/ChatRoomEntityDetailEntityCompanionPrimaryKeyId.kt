/*
 * Touches the same DetailEntity id property as ChatRoomEntityDetailEntityCompanionFieldId, through
 * separate get and set.
 */
package com.lordazo.features.chat.data.local.model

internal object ChatRoomEntityDetailEntityCompanionPrimaryKeyId {
    fun get(entity: ChatRoomEntity.DetailEntity): String = entity.id

    fun set(entity: ChatRoomEntity.DetailEntity, value: String) {
        entity.id = value
    }
}
