/*
 * Reads or overwrites a DetailEntity's groupName string directly, with no trimming or empty check.
 */
package com.lordazo.features.chat.data.local.model

internal object ChatRoomEntityDetailEntityCompanionFieldGroupName {
    fun get(entity: ChatRoomEntity.DetailEntity): String = entity.groupName

    fun set(entity: ChatRoomEntity.DetailEntity, value: String) {
        entity.groupName = value
    }
}
