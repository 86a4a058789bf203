/*
 * Mutable header entry with an expanded flag, an optional key and a list of child items.
 */
package com.lordazo.features.core.domain.model

data class Expandable(
    var header: String,
    var key: Any? = null,
    var isExpanded: Boolean = false,
    var data: List<Any?> = emptyList(),
    var showArrow: Boolean = false
)
