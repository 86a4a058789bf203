/*
 * Holds an on/off flag together with its description text.
 */
package com.lordazo.features.jaldelio.domain.model

data class ClaimGeneralAdminNotes(
    val isEnabled: Boolean,
    val description: String,
)
