/*
 * Rejected-claim record pairing an id with a time kept as a string.
 */
package com.lordazo.features.core.domain.model

data class ClaimRejected(
    val id: String,
    val time: String
)
