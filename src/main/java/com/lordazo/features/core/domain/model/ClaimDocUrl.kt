/*
 * Links a document type string to a URL string for a claim.
 */
package com.lordazo.features.core.domain.model

data class ClaimDocUrl(
    val docType: String,
    val url: String
)
