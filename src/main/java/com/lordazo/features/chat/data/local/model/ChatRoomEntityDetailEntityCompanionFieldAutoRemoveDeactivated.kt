/*
 * Stateless get and set for the autoRemoveDeactivated flag on one DetailEntity, applied straight
 * to the property.
 */
package com.lordazo.features.chat.data.local.model

internal object ChatRoomEntityDetailEntityCompanionFieldAutoRemoveDeactivated {
    fun get(entity: ChatRoomEntity.DetailEntity): Boolean = entity.autoRemoveDeactivated

    fun set(entity: ChatRoomEntity.DetailEntity, value: Boolean) {
        entity.autoRemoveDeactivated = value
    }
}
