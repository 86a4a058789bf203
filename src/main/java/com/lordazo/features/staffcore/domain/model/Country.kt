/*
 * Each Country built without an id gets a new random UUID, so two otherwise blank Countries are
 * not equal.
 */
package com.lordazo.features.staffcore.domain.model

import java.util.UUID

data class Country(
    val id: String = UUID.randomUUID().toString(),
    val name: String = "",
    val flag: Int = 0,
    val phoneCode: String = "",
    val currency: String = ""
)
