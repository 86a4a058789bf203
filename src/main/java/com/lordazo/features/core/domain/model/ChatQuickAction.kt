/*
 * Quick action with a name and an Int image; each instance gets a fresh random UUID id by default.
 */
package com.lordazo.features.core.domain.model

import java.util.UUID

data class ChatQuickAction(
    val id: String = UUID.randomUUID().toString(),
    val name: String,
    val image: Int
)
