/*
 * Request body of three optional, mutable strings, each null unless supplied.
 */
package com.lordazo.features.chat.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatProfileRequest(
        var associateId: String?= null,
        var clientManagerId: String?= null,
        var chatName: String?= null
)
