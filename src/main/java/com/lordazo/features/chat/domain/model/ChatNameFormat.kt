/*
 * Display-name choices; value is matched case-insensitively against chatNameFormat strings.
 */
package com.lordazo.features.chat.domain.model

enum class ChatNameFormat
constructor(val value: String) {
    FULL_NAME("Full Name"),
    SHORTENED_NAME("Shortened Name"),
    DEFINED_USER("Defined By User");
}
