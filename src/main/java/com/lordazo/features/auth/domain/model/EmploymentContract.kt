/*
 * Holds only a contract identifier, compared by value as a data class.
 */
package com.lordazo.features.auth.domain.model

data class EmploymentContract(
    val id: String
)
