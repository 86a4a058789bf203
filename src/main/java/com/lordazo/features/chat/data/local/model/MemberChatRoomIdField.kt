/*
 * Exposes MemberEntity's chatRoomId as an internal property reference, checked at compile time.
 */
package com.lordazo.features.chat.data.local.model

internal val memberChatRoomIdField = ChatRoomEntity.DetailEntity.MemberEntity::chatRoomId
