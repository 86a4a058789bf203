/*
 * Exposes MemberEntity's jobOrderName as an internal property reference, checked at compile time.
 */
package com.lordazo.features.chat.data.local.model

internal val memberJobOrderNameField = ChatRoomEntity.DetailEntity.MemberEntity::jobOrderName
