/*
 * Holds a document name with a flag for whether it is required.
 */
package com.lordazo.features.jaldelio.domain.model

data class ClaimSupportDocument(
    val isRequired: Boolean,
    val name: String
)
