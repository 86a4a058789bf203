/*
 * Mutable record whose active flag (default false) and remarks can be reassigned after creation.
 */
package com.lordazo.features.core.domain.model

data class ClaimPayNoBill(
    var active: Boolean = false,
    var remarks: String = ""
)
