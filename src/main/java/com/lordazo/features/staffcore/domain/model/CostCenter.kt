/*
 * Holds a cost center's id and name. Equality compares both fields.
 */
package com.lordazo.features.staffcore.domain.model

data class CostCenter(
    val id: String,
    val name: String
)
