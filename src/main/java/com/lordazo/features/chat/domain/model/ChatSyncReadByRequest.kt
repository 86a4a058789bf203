package com.lordazo.features.chat.domain.model

import com.squareup.moshi.JsonClass

/**
 * With generateAdapter, Moshi uses ChatSyncReadByRequestJsonAdapter. chatRoomId defaults to null
 * when it is absent.
 */
@JsonClass(generateAdapter = true)
data class ChatSyncReadByRequest(
    var chatRoomId: String? = null,
)
