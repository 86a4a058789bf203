package com.lordazo.features.chat.domain.model

/**
 * Each constant carries a capitalised text in value, separate from its name.
 */
enum class ChatStatus(val value: String) {
    READ("Read"),
    DELIVERED("Delivered"),
    SENT("Sent")
}
