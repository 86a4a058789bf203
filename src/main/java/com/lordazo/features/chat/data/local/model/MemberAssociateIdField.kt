/*
 * Exposes MemberEntity's associateId as an internal property reference, checked at compile time.
 */
package com.lordazo.features.chat.data.local.model

internal val memberAssociateIdField = ChatRoomEntity.DetailEntity.MemberEntity::associateId
