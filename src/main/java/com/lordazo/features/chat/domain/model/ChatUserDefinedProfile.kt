package com.lordazo.features.chat.domain.model

/**
 * chatName is non-null, so every profile must be built with a name.
 */
data class ChatUserDefinedProfile(
    val chatName: String,
)
