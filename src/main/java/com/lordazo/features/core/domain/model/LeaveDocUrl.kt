/*
 * Pairs a document type name with its URL string.
 */
package com.lordazo.features.core.domain.model

data class LeaveDocUrl(
    val docType : String,
    val url : String
)
