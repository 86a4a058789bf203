/*
 * Plain value holding a name, a formatted role and an assignment id.
 */
package com.lordazo.features.staffcore.domain.model

data class StaffOnBehalf(
    val name: String,
    val formattedRole: String,
    val originalAssignmentId: String
)
