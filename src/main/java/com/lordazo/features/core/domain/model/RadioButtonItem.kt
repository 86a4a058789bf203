/*
 * Each item gets a fresh random id, so equal texts differ.
 */
package com.lordazo.features.core.domain.model

import java.util.UUID

data class RadioButtonItem(
    val id: String = UUID.randomUUID().toString(),
    val item: String
)
