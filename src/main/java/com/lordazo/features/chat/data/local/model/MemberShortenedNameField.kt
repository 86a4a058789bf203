/*
 * Exposes MemberEntity's shortenedName as an internal property reference, checked at compile time.
 */
package com.lordazo.features.chat.data.local.model

internal val memberShortenedNameField = ChatRoomEntity.DetailEntity.MemberEntity::shortenedName
