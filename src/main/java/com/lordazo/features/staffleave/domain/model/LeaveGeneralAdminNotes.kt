/*
 * Pairs an on/off flag with a description string as an immutable value.
 */
package com.lordazo.features.staffleave.domain.model

data class LeaveGeneralAdminNotes(
    val isEnabled: Boolean,
    val description: String
)
