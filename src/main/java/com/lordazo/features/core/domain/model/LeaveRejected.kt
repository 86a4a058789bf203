/*
 * Holds the id and time of a rejected leave as strings.
 */
package com.lordazo.features.core.domain.model

data class LeaveRejected(
    val id:String,
    val time:String
)
