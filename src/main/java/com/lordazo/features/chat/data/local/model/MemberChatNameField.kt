/*
 * Exposes MemberEntity's chatName as an internal property reference, checked at compile time.
 */
package com.lordazo.features.chat.data.local.model

internal val memberChatNameField = ChatRoomEntity.DetailEntity.MemberEntity::chatName
