/*
 * Names a client; each default instance gets a fresh random UUID id.
 */
package com.lordazo.features.teltalor.domain.model

import java.util.UUID

data class ClientTemplateList(
    val id: String = UUID.randomUUID().toString(),
    val name: String = ""
)
