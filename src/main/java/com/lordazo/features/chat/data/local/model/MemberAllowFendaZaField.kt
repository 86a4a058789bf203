package com.lordazo.features.chat.data.local.model

/**
 * A property reference, so renaming allowFendaZa fails compilation here instead of at runtime.
 */
internal val memberAllowFendaZaField = ChatRoomEntity.DetailEntity.MemberEntity::allowFendaZa
