/*
 * Reads or writes the isMultiParticipants flag of one DetailEntity, independently of isGroup or
 * members.
 */
package com.lordazo.features.chat.data.local.model

internal object ChatRoomEntityDetailEntityCompanionFieldIsMultiParticipants {
    fun get(entity: ChatRoomEntity.DetailEntity): Boolean = entity.isMultiParticipants

    fun set(entity: ChatRoomEntity.DetailEntity, value: Boolean) {
        entity.isMultiParticipants = value
    }
}
