/*
 * Holds an assignment's id, client name and role, each defaulting to empty.
 */
package com.lordazo.features.staffmywallet.domain.model

data class AssignmentDetails(
    val id: String = "",
    val clientName: String = "",
    val role: String = ""
)
