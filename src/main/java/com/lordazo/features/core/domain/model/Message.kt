/*
 * Wraps a single message text as a string value object.
 */
package com.lordazo.features.core.domain.model

data class Message(
    val message: String
)
