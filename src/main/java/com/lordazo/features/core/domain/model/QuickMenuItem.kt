/*
 * Describes a quick menu entry: icon, label and module name.
 */
package com.lordazo.features.core.domain.model

data class QuickMenuItem(
    val icon: Int,
    val label: Int,
    val module: String
)
