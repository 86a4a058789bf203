/*
 * Pairs a leave id with a time, both kept as strings.
 */
package com.lordazo.features.core.domain.model

data class LeaveApproved(
    val id : String,
    val time: String
)
